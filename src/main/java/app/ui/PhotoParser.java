package app.ui;

import com.facebook.model.GraphObject;

import java.util.ArrayList;

/**
 * A Facebook photo, such as a profile's cover: its id, source URL and the sizes it comes in.
 */
public final class PhotoParser {
    private String id;
    private String source;
    private ArrayList<ImageData> images;

    PhotoParser(GraphObject photo) {
        // A null photo leaves id and source null and the size list empty.
        this.id = photo == null ? null : String.valueOf(photo.getProperty("id"));
        this.source = photo == null ? null : String.valueOf(photo.getProperty("source"));
        this.images = GraphWrapper.getMappedPropertyList(photo, "images", new ImageInfoParser(this));
    }

    /**
     * One size of a photo.
     */
    public static final class ImageData {
        Integer height;
        Integer width;
        String source;
    }
}
