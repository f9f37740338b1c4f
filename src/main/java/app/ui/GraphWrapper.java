/*
 * Static helpers turn Facebook SDK Response and GraphObject data into typed values, lists and
 * Company references, and the class also acts as a generic holder for one wrapped object.
 * getGraphObjectAs builds typed results by reflectively calling a static create(GraphObject)
 * method on the target class, and it uses getMultiResultData for List types. The property getters
 * share one pattern: a null object, a missing property or an empty string yields null, and
 * otherwise the value's string form is parsed.
 */
package app.ui;

import com.facebook.Response;
import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphObjectList;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class GraphWrapper<T> {
	
	/**
	 * Joins the items with separator s, writing nothing for null items but keeping their
	 * separators: items a, null, b with "," give "a,,b". A null iterator gives null, an empty one
	 * gives "", and a single null item gives "".
	 */
	public static String join(Iterator iterator, String s)
    {
		 if(iterator == null)
		 {
			 return null;
		 } 
		 else if(!iterator.hasNext())
		 {
			 return "";
		 } 
		 else
		 {
			 Object obj = iterator.next();
			 if(!iterator.hasNext())
			 {
				 return obj != null ? obj.toString() : "";
			 } 
			 else
			 {
				 StringBuilder stringbuilder = new StringBuilder(256);
				 if(obj != null)
				 {
					 stringbuilder.append(obj);
				 }
				 while(iterator.hasNext()) 
				 {
					 stringbuilder.append(s);
					 Object obj1 = iterator.next();
					 if(obj1 != null)
					 {
						 stringbuilder.append(obj1);
					 }
				 }
				 return stringbuilder.toString();
			 }
		 }
    }
	
	
    /**
     * Reads the response as a multi-result and casts its data list to cls. Returns null when the
     * response has no such object or no data list.
     */
    public static GraphObjectList getMultiResultData(Response response, Class cls)
    {
  	  	GraphMultiResult graphobject = (GraphMultiResult)response.getGraphObjectAs(GraphMultiResult.class);
 	 	if(graphobject != null)
 	 	{
 		 	GraphObjectList<GraphObject> graphobjectlist = graphobject.getData();
 		 	return graphobjectlist != null ? graphobjectlist.castToListOf(cls) : null;
 	 	}
 	 	else
 	 	{
 		 	return null;
 	 	}
    }
     
       
    
    
   public  T wrapped;

   public GraphWrapper() { }

   
   /**
    * Rejects null, so a wrapper built this way always holds an object. The public no-argument
    * constructor leaves wrapped null.
    */
   GraphWrapper(T resource)
   {
       if (resource == null)
       {
           throw new IllegalArgumentException("Wrapped Object can not be null.");
       }
       else
       {
           this.wrapped = resource;
       }
   }
	

	/**
	 * For a plain Class, calls its static create(GraphObject) with the response's graph object.
	 * For a ParameterizedType whose raw type is List, calls the element class's create on each
	 * item of the response's data list and collects the results in a new ArrayList. Any other
	 * parameterized type gives null, and so does any exception thrown along the way, after its
	 * stack trace is printed.
	 */
	public static <T> T getGraphObjectAs(Response response, Type type2)
    {
    	try
    	{
    		if(!(type2 instanceof ParameterizedType))
    		{
    			Class class1 = (Class)type2;
    			GraphObject graphobject1 = response.getGraphObject();
    			Method method1 = class1.getMethod("create", new Class[] {GraphObject.class});
    			Object obj1 = method1.invoke(null, new Object[]{graphobject1});
    			T obj = (T) obj1;
    			return obj;
    		}
    		ParameterizedType Ptype = (ParameterizedType)type2;
    		Class class2 = (Class)Ptype.getRawType();
    		// Compares by class name, so only java.util.List itself matches, not ArrayList or
    		// other List subtypes.
    		if(class2.getName().equals(List.class.getName()))
    		{
    			List list = getMultiResultData(response, GraphObject.class);
    			Method method = ((Class)Ptype.getActualTypeArguments()[0]).getMethod("create", new Class[] {
    				GraphObject.class
    			});
    			Object obj2 = (List)ArrayList.class.newInstance();
    			for(Iterator iterator = list.iterator(); iterator.hasNext();)
    			{
    				GraphObject graphobject = (GraphObject)iterator.next();
    				((List)obj2).add(method.invoke(null, new Object[]{graphobject}));
    			}
    			return (T) obj2;
    		}
    	} catch(Exception exception2) {
    			exception2.printStackTrace();
    		 }
    	return null;
    }
	
	/**
	 * Converts each GraphObject in the list property s through the given converter, in list order.
	 * A null object, a missing property or an empty list yields a new empty list rather than null.
	 */
	public static ArrayList getMappedPropertyList(GraphObject graphobject, String s,
			GraphObjectConverter GraphObjectConverter)
	{
		ArrayList arraylist = new ArrayList();
		if(graphobject == null)
		{
			return arraylist;
		}
		GraphObjectList graphobjectlist = graphobject.getPropertyAsList(s,
				GraphObject.class);
		if(graphobjectlist == null || graphobjectlist.size() == 0)
		{
			return arraylist;
		}
		GraphObject graphobject1;
		// The conversion sits in the loop's update clause, so each element is added after the
		// body's next() has assigned it.
		for(ListIterator listiterator = graphobjectlist.listIterator(); listiterator
				.hasNext(); arraylist.add(GraphObjectConverter
				.convert(graphobject1)))
		{
			graphobject1 = (GraphObject) listiterator
					.next();
		}

		return arraylist;
	}
	
	/**
	 * Parses the property's string form, so 42 or "42" both give 42L. A value such as "abc" or
	 * 42.0 fails the parse and gives null instead of throwing.
	 */
	public static Long getLongProperty(GraphObject graphobject, String s)
	{
		if(graphobject == null)
			return null;
		Object obj = graphobject.getProperty(s);
		if(obj == null || obj.equals(""))
			return null;
		try
		{
			return Long.valueOf(String.valueOf(obj));
		}
		catch(NumberFormatException numberformatexception)
		{
			return null;
		}
	}
	
    public static Boolean getBooleanProperty(GraphObject graphobject, String s)
    {
    	if(graphobject == null)
    	{
    		return null;
    	}
    	Object obj = graphobject.getProperty(s);
    	if(obj == null || obj.equals(""))
    	{
    		return null;
    	}
    	else
    	{
    		// Boolean.valueOf(String) gives true only for "true" in any letter case. Any other
    		// non-empty value, such as "1" or "yes", gives false.
    		return Boolean.valueOf(String.valueOf(obj));
    	}
    }
    
    public static Integer getIntegerProperty(GraphObject graphobject, String s)
    {
    	if(graphobject == null)
    	{
    		return null;
    	}
    	Object obj = graphobject.getProperty(s);
    	if(obj == null || obj.equals(""))
    	{
    		return null;
    	}
    	try
    	{
    		return Integer.valueOf(String.valueOf(obj));
    	}
    	catch(NumberFormatException numberformatexception1)
    	{
    		return null;
    	}
    }
    
    public static Double getDoubleProperty(GraphObject graphobject, String s)
    {
    	if(graphobject == null)
    	{
    		return null;
    	}
    	Object obj = graphobject.getProperty(s);
    	if(obj == null || obj.equals(""))
    	{
    		return null;
    	} else
    	{
    		return Double.valueOf(String.valueOf(obj));
    	}
    }
	
	   
	/**
	 * Builds a Company from the id and name properties, passing name first. A missing property
	 * becomes the string "null" through String.valueOf rather than a Java null.
	 */
	public static Company toReference(GraphObject graphobject)
	{
		String s = String.valueOf(graphobject.getProperty("id"));
		String s1 = String.valueOf(graphobject.getProperty("name"));
		return new Company(s1, s);
	}
	
	public static Company getReferenceProperty(GraphObject graphobject, String s)
	{
		if(graphobject == null)
			return null;
		GraphObject graphobject1 = graphobject == null ? null : (GraphObject)graphobject.getPropertyAs(s, GraphObject.class);

		if(graphobject1 == null)
		{
			return null;
		}
		else
		{
			return toReference(graphobject1);
		}
	}
	
}
