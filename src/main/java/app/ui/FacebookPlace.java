/*
 * Copies a place's id and name, and its nested location's street, city, country, zip, state,
 * latitude and longitude, out of a Facebook graph object into plain fields. String fields go
 * through String.valueOf, while numbers use the typed GraphWrapper getters.
 */
package app.ui;

import com.facebook.model.GraphObject;

public final class FacebookPlace
{
	private String id;
	private String name;
	private String street;
	private String city;
	private String country;
	private Integer zip;
	private String state;
	private Double latitude;
	private Double longitude;

	FacebookPlace(GraphObject paramGraphObject)
	{
		// A null graph object returns at once, leaving every field null.
		if (paramGraphObject == null)
			return;
		this.id = paramGraphObject == null ? null : String.valueOf(paramGraphObject.getProperty("id"));
		this.name = paramGraphObject == null ? null : String.valueOf(paramGraphObject.getProperty("name"));
		// Address and coordinates sit under a nested "location" object. When it is absent, street,
		// city, country and state are set to null, and the typed getters are passed null.
		GraphObject localLocation;
		if (paramGraphObject == null)
			localLocation = null;
		else
			localLocation = paramGraphObject.getPropertyAs("location", GraphObject.class);
		// String.valueOf turns a null property into "null". zip, latitude and longitude use the
		// typed GraphWrapper getters.
		this.street = localLocation == null ? null : String.valueOf(localLocation.getProperty("street"));
		this.city = localLocation == null ? null : String.valueOf(localLocation.getProperty("city"));
		this.country = localLocation == null ? null : String.valueOf(localLocation.getProperty("country"));
		this.zip = GraphWrapper.getIntegerProperty(localLocation, "zip");
		this.state = localLocation == null ? null : String.valueOf(localLocation.getProperty("state"));
		this.latitude = GraphWrapper.getDoubleProperty(localLocation, "latitude");
		this.longitude = GraphWrapper.getDoubleProperty(localLocation, "longitude");
	}
}
