/*
 * Converts a Facebook GraphObject; the declared result is Object, so callers cast it.
 */
package app.ui;

import com.facebook.model.GraphObject;

public interface GraphObjectConverter<T> {
	public Object convert(GraphObject object);
}
