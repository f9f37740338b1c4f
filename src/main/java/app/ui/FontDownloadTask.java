/*
 * An AsyncTask that downloads a URL into a file with the given name in the activity's files
 * directory while a non-cancelable progress dialog is on screen. onPreExecute shows the dialog on
 * the UI thread. doInBackground downloads and posts progress and error runnables back to that
 * thread. onPostExecute dismisses the dialog and calls listener.onSuccess when the download
 * returned non-null, or onFail2 otherwise.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class FontDownloadTask extends AsyncTask<Object, Integer, String> {

	 TranslationManager host;
	 /**
	  * Written on the background thread and read by the progress runnables; it is reset to 0 at
	  * the start of each download.
	  */
	 int downloadedBytes;
	 ProgressDialog progressDialog;
	 private String url;
	 private String fileName;
	 private AdsListener listener;

	 @Override
	 protected String doInBackground(Object... v) {
		 return download();
	 }

	 @Override
	 protected void onPostExecute(String result) {
		 progressDialog.dismiss();
		
		 if(result != null && listener != null){
			 listener.onSuccess(null);
		 }
		 else if(listener != null)
			 listener.onFail2(null);
		 
		 FontDownloadTask.this.cancel(true);
	 }

	 public FontDownloadTask(TranslationManager host, String url2, String fileName2, AdsListener adsListener) {
		 this.host = host;
		 this.url = url2;
		 this.fileName = fileName2;
		 this.listener = adsListener;
	 }

	 @Override
	 protected void onPreExecute() {		 	 

		 progressDialog = new ProgressDialog(host.activity);
		 progressDialog.setMessage("downloading font...");
		 progressDialog.setCancelable(false);		

		 progressDialog.show();
	 }

	 private String download()
	 {		 
		 URL jsonUrl;
		 try {
			 downloadedBytes = 0;

			 jsonUrl = new URL(url);
			 HttpURLConnection urlConnection = (HttpURLConnection) jsonUrl.openConnection();
			 try {
			 urlConnection.setRequestMethod("GET");
			 urlConnection.setDoOutput(false);
			 urlConnection.connect();

			 int respCode = urlConnection.getResponseCode();
			 int total = urlConnection.getContentLength();

			 // getContentLength returns -1 when the size is unknown, so a response without a
			 // usable length fails just like one with a non-200 status. This check comes before
			 // the output file is opened, so no file is touched in either case.
			 if(respCode != 200 || total <= 0)
			 {
				 System.err.println("error response code : "+respCode+"\tsize : "+total);
				 return null;
			 }

			 File file = host.activity.getFilesDir();
			 // FileOutputStream replaces any existing file with this name.
			 File ouputfile = new File(file, fileName);

			 FileOutputStream fst = new FileOutputStream(ouputfile);
			 InputStream is = null;
			 try {
			 is = urlConnection.getInputStream();

			 // The progress maximum is posted once before reading starts, so the later updates
			 // have a total to measure against.
			 host.activity.runOnUiThread(new ProgressMaxRunnable(this, total));
			 int count;
			 byte[] data = new byte[1024];
			 // read returns -1 at the end of the stream, which ends the loop. Each chunk of up to
			 // 1024 bytes posts one progress update.
			 while ((count = is.read(data)) > 0) {
				 fst.write(data, 0, count);
				 downloadedBytes += count;

				 host.activity.runOnUiThread(new ProgressUpdate(this, total));
			 }
			 } finally {
				 // Both streams are closed even if a write throws, and the outer finally still
				 // disconnects the connection afterwards.
				 fst.close();
				 if (is != null) is.close();
			 }

			 // The returned string serves only as a non-null success marker; onPostExecute checks
			 // it only for null.
			 return "success";
			 } finally {
				 urlConnection.disconnect();
			 }

		 } catch (MalformedURLException e) {      

			 // Errors are shown through a runnable on the UI thread because this method runs off
			 // it; execution then falls through to return null.
			 host.activity.runOnUiThread(new ToastRunnable(this, "Error : MalformedURLException " + e));
			 e.printStackTrace();
		 }
		 catch (IOException e) {       

			 host.activity.runOnUiThread(new ToastRunnable(this, "Error : IOException " + e));
			 e.printStackTrace();
		 }
		 catch (Exception e) {

			 // Any other exception is shown the same way, but its stack trace is not printed.
			 host.activity.runOnUiThread(new ToastRunnable(this, "Error : Please check your internet connection " + e));
		 }

		 return null;
	 }    
}
