/*
 * Shows a modal prompt that asks for a numeric table id. The run method inflates the input layout,
 * sets the title and limits the field to at most three digits. It then wraps the view in an
 * AlertDialog whose OK and Cancel listeners receive the activity, the ShopItem and the field. It
 * creates views, so it must run on the main thread.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynotro.cardgame29.free.MainActivity;
import com.cynotro.cardgame29.free.R;

public final class EnterTableIdDialogTask implements Runnable {
    private MainActivity activity;
    private final ShopItem tableHandler;

    public EnterTableIdDialogTask(MainActivity arg1, ShopItem arg2) {
        super();
        this.activity = arg1;
        this.tableHandler = arg2;
    }

    public final void run() {
        MainActivity me = activity;
        ShopItem t = tableHandler;
                View inflatedView = LayoutInflater.from(me).inflate(R.layout.input_dialog_layout, null);
                ((TextView)inflatedView.findViewById(R.id.txtTitle)).setText("Enter Table Id");
                TextView edittextt = (TextView)inflatedView.findViewById(R.id.edittext);
                edittextt.setRawInputType(3);
                // This call comes after setRawInputType, so its number class is the input type
                // that stays in effect.
                edittextt.setInputType(2/* InputType.TYPE_CLASS_NUMBER */);
                edittextt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                AlertDialog.Builder alert = new AlertDialog.Builder(me);
                alert.setView(inflatedView);
                // setCancelable(false) blocks dismissal by back press or an outside touch, so only
                // OK or Cancel can close the prompt.
                alert.setCancelable(false).setPositiveButton("OK", new TextInputClickListener(me, t, edittextt)).setNegativeButton("Cancel", new CancelClickListener(me, t));
                alert.create().show();
            }
}
