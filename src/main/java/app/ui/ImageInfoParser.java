/*
 * Turns one Facebook image graph object into a PhotoParser.ImageData holding its height, width and
 * source URL. It serves as the converter that PhotoParser uses for image entries.
 */
package app.ui;

import com.facebook.model.GraphObject;

final class ImageInfoParser
	implements GraphObjectConverter<PhotoParser.ImageData>
{
	private PhotoParser parent;

	ImageInfoParser(PhotoParser paramPhotoParser)
	{
		this.parent = paramPhotoParser;
	}

	public final Object convert(GraphObject paramGraphObject)
	{
		GraphObject localGraphObject = (GraphObject)paramGraphObject;
		PhotoParser.ImageData localImageData = new PhotoParser.ImageData();
		localImageData.height = GraphWrapper.getIntegerProperty(localGraphObject, "height");
		localImageData.width = GraphWrapper.getIntegerProperty(localGraphObject, "width");
		// A null graph object gives a null source. A missing "source" property gives the text
		// "null", because of String.valueOf.
		localImageData.source = localGraphObject == null ? null : String.valueOf(localGraphObject.getProperty("source"));
		return localImageData;
	}
}
