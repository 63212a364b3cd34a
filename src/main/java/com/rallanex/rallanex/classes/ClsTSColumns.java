/*
 * Holds one column's settings (number, abbreviation, name, effect-on-total text, multiplier and
 * visibility), all set once by the constructor and kept as public fields.
 */
package com.rallanex.rallanex.classes;

public class ClsTSColumns {
	public int _nColNumber;
	public String _strColName;
	public String _strColAbbreviation;
	public String _strColEffectOnTotal;

	public double _dMultiplier;
	public boolean _bIsVisible;

	/**
	 * The argument order puts the abbreviation before the name, unlike the field order, so callers
	 * must pass them in this order.
	 */
	public ClsTSColumns(int nColNumber, String strColAbbreviation,String strColName, String strColEffectOnTotal,double dMultiplier,boolean bIsVisible) {
		super();

		this._nColNumber = nColNumber;
		this._strColName = strColName;
		this._strColAbbreviation = strColAbbreviation;
		this._strColEffectOnTotal = strColEffectOnTotal;
		this._dMultiplier = dMultiplier;
		this._bIsVisible = bIsVisible;
	}
}
