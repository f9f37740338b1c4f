/*
 * Holds a set of content links: two Uris with a list between them, given as constructor arguments.
 * Each ContentItem is an immutable record of title, subtitle, Uri and MIME type.
 */
package app.ui;

import android.net.Uri;

import java.util.ArrayList;

public final class ContentLinks {
    private Uri uri;
    private ArrayList items;
    private Uri uri2;

    public ContentLinks(Uri arg1, ArrayList arg2, Uri arg3) {
        super();
        this.uri = arg1;
        this.items = arg2;
        this.uri2 = arg3;
    }

    public final static class ContentItem {
        private final String title;
        private final String subtitle;
        private final Uri uri;
        private final String mimeType;

        public ContentItem(String arg1, String arg2, Uri arg3, String arg4) {
            super();
            this.title = arg1;
            this.subtitle = arg2;
            this.uri = arg3;
            this.mimeType = arg4;
        }
    }

}
