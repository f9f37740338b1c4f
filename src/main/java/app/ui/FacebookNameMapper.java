/*
 * Converts a Graph API object into the string value of its "name" property, and gives null for a
 * null object.
 */
package app.ui;

import com.facebook.model.GraphObject;

final class FacebookNameMapper
  implements GraphObjectConverter<String>
{
  private ExperienceFactory owner;

  FacebookNameMapper(ExperienceFactory experienceFactory)
  {
    this.owner = experienceFactory;
  }

  @Override
  public final Object convert(GraphObject graphObject)
  {
    GraphObject graphObject2 = graphObject;

    if (graphObject2 == null) {
      return null;
    }
    // String.valueOf turns a null property value into the text "null" and not a null return.
    return String.valueOf(graphObject2.getProperty("name"));
  }
}
