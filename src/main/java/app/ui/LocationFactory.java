/*
 * Builds a LocationFactory holding a place's id and name. A null graph object yields an instance
 * whose fields are both null, and a missing property becomes the text "null".
 */
package app.ui;

import com.facebook.model.GraphObject;

public final class LocationFactory
{
	private String id;
	private String name;

	public static LocationFactory fromGraphObject(GraphObject paramGraphObject)
	{
		LocationFactory localLocationFactory = new LocationFactory();
		if (paramGraphObject == null)
			return localLocationFactory;
		localLocationFactory.id = String.valueOf(paramGraphObject.getProperty("id"));
		localLocationFactory.name = String.valueOf(paramGraphObject.getProperty("name"));
		return localLocationFactory;
	}
}
