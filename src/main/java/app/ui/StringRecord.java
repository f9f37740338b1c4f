/*
 * Holds six strings set once by the constructor in argument order; only first, second and sixth
 * are readable from outside.
 */
package app.ui;

public final class StringRecord {
	public String first;
	public String second;
	private String third;
	private String fourth;
	private String fifth;
	public String sixth;

	public StringRecord(String first, String second, String third, String fourth, String fifth,
			String sixth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
	}
}
