/*
 * Builds one education record from a Graph API object: the school, degree and year names, the
 * type, and two lists mapped by parser objects. A null object leaves the string fields null.
 */
package app.ui;

import com.facebook.model.GraphObject;

import java.util.ArrayList;

import org.json.JSONObject;

public final class EducationEntry {
	private String school;
	private String degree;
	private String year;
	private ArrayList concentration;
	private ArrayList with;
	private String type;
	EducationEntry(GraphObject json) {
		JSONObject portion;
		// Each sub-object's "name" is read with opt. A missing sub-object gives null, but a
		// missing name gives the text "null" through String.valueOf.
		school = ( (portion = (json == null ? null : (JSONObject) json
			.getProperty("school"))) == null ? null : String
			.valueOf(portion.opt("name")));
		degree = ( (portion = (json == null ? null : (JSONObject) json
			.getProperty("degree"))) == null ? null : String
			.valueOf(portion.opt("name")));
		year = ( (portion = (json == null ? null : (JSONObject) json
			.getProperty("year"))) == null ? null : String
			.valueOf(portion.opt("name")));
		concentration = GraphWrapper.getMappedPropertyList(json, "concentration",
			new ConcentrationParser(this));
		with = GraphWrapper.getMappedPropertyList(json, "with",
			new WithParser(this));
		type = (json == null ? null : String.valueOf(json
			.getProperty("type")));
	}

}
