/*
 * Holds a testimonial's description, name and designation in public fields set by the constructor.
 */
package com.bradaren.pojo;

public class TestimonialPojo {
	
	public String desc;
	public String name;
	public String designation;
	public TestimonialPojo(String desc,String name, String designation){
		this.desc=desc;
		this.name=name;
		this.designation=designation;
		}

}
