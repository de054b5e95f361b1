/*
 * Serializable holder for one password string, read through getPass() when ViewCardInfo checks
 * typed input.
 */
package com.example.kifepool;

import java.io.Serializable;

public class password implements Serializable
{

	private String pass;
			
	public password (String pass)
	{
		this.pass = pass;
	}
	public password ()
	{
	}
	public String getPass()
	{ 
		return pass;
	}
	public void setPass(String string)
	{
		this.pass = string ;
	}
	
}
