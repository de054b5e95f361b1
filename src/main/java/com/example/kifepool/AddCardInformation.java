/*
 * Holds one bank card's details as a Serializable value object that DataBaseModel fills from and
 * writes to the cards table. A card is built in one of three ways: with an id for a row already
 * stored, without an id for a card not yet inserted, or empty and then filled through setters. The
 * return methods give the same values as the getters, except that returncardname upper-cases the
 * name.
 */
package com.example.kifepool;

import java.io.Serializable;

public class AddCardInformation implements Serializable {

	/**
	 * Row key taken from the cards table's AUTOINCREMENT column; stays 0 for a card built without
	 * an id, because addnewcard never writes it.
	 */
	private int id;
	private String cardname;
	private String cardnumber;
	private String hessabnumber;
	private String shabanumber;
	/**
	 * Holds the "year/month" text that KifePoolNew builds from its year and month fields, for
	 * example "27/4".
	 */
	private String carddate;
	private String cvv2;
	private String bankname;
	private String name;

	public AddCardInformation(int id, String cardname, String cardnumber,
			String hessabnumber, String shabanumber, String carddate,
			String cvv2, String bankname, String name) {
		super();
		this.id = id;
		this.cardname = cardname;
		this.cardnumber = cardnumber;
		this.hessabnumber = hessabnumber;
		this.shabanumber = shabanumber;
		this.carddate = carddate;
		this.cvv2 = cvv2;
		this.bankname = bankname;
		this.name = name;
	}

	/**
	 * Used by KifePoolNew for a new card, where the database assigns the id on insert.
	 */
	public AddCardInformation(String cardname, String cardnumber,
			String hessabnumber, String shabanumber, String carddate,
			String cvv2, String bankname, String name) {
		super();
		this.cardname = cardname;
		this.cardnumber = cardnumber;
		this.hessabnumber = hessabnumber;
		this.shabanumber = shabanumber;
		this.carddate = carddate;
		this.cvv2 = cvv2;
		this.bankname = bankname;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * getallcards uses this constructor and then sets every column, id included, through the
	 * setters.
	 */
	public AddCardInformation() {
		super();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCardname() {
		return cardname;
	}

	public void setCardname(String cardname) {
		this.cardname = cardname;
	}

	public String getCardnumber() {
		return cardnumber;
	}

	public void setCardnumber(String cardnumber) {
		this.cardnumber = cardnumber;
	}

	public String getHessabnumber() {
		return hessabnumber;
	}

	public void setHessabnumber(String hessabnumber) {
		this.hessabnumber = hessabnumber;
	}

	public String getShabanumber() {
		return shabanumber;
	}

	public void setShabanumber(String shabanumber) {
		this.shabanumber = shabanumber;
	}

	public String getCarddate() {
		return carddate;
	}

	public void setCarddate(String carddate) {
		this.carddate = carddate;
	}

	public String getCvv2() {
		return cvv2;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String returncardname() {
		// %S upper-cases the formatted value under the default locale, so "mellat" becomes
		// "MELLAT"; a null card name becomes the text "NULL".
		return String.format("%S", getCardname());

	}

	/**
	 * Unlike returncardname, this and the return methods below hand back the stored value
	 * unchanged.
	 */
	public String returnbankname() {
		return getBankname();

	}

	public String returncardnumber() {
		return getCardnumber();
	}

	public String returnhesabnumber() {
		return getHessabnumber();
	}

	public String returnshabanumber() {
		return getShabanumber();
	}

	public String returncarddate() {
		return getCarddate();
	}

	public String returncvv2() {
		return getCvv2();
	}

}
