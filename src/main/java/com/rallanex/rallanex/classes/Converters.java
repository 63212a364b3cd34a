/*
 * Turns loosely typed bound values, each a value and a parameter passed as Object, into what
 * Android views need: visibility constants, drawable ids, ARGB colour ints, display strings and
 * truncated BigDecimals. Almost every method first unboxes the value with a cast inside try/catch;
 * a failed cast prints the stack trace and keeps a default, and a switch or comparison then picks
 * the result. Several colour methods turn a status into a key, look it up in the shared
 * Session.ActiveColorScheme, and pass the stored value's text to
 * ConvertSchemeColourToSolidColourBrush. No instance state is kept, so calls are independent and
 * can come in any order.
 */
package com.rallanex.rallanex.classes;

import android.graphics.Color;
import android.view.View;

import com.rallanex.rallanex.R;

import java.math.BigDecimal;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Converters {

	/**
	 * Parses the text as a long and splits it into alpha, red, green and blue by shifting the low
	 * 32 bits right by 24, 16, 8 and 0. Text that is not a whole number makes Long.valueOf throw;
	 * LongValue stays 0, so the result is Color.argb(0, 0, 0, 0), which is 0.
	 */
	public static int ConvertSchemeColourToSolidColourBrush(String value)	{
		Long LongValue = 0l;
		value.split(";");
		
		if (value != null)	{
			try {
				LongValue = Long.valueOf(value);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		int color = 0;
		
		try	{
			color = Color.argb(LongValue.intValue()>>24, LongValue.intValue() >> 16,
					LongValue.intValue() >> 8,
					LongValue.intValue());
		}
		catch(Exception e)	{
			e.printStackTrace();
		}
		
		return color;
		
	}
	
	public static int ClsConBreakBorderColour(Object value, Object parameter) {
		boolean BreakExists = false;
		
		if (value != null) {
			try {
				BreakExists = (boolean) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
				BreakExists = false;
			}
		}

		if (BreakExists) {
			return R.drawable.control_gray_border;
		}
		else {
			return R.drawable.control_red_border;
		}
		
	}
	
	public static int ClsConValueContainsParamVisibilityNot(Object value, Object param )	{
		String StringValue = "";
		String StringParam = "";
		
		if (value != null)	{
			try {
				StringValue = String.valueOf(value);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		if (param != null)	{
			try {
				StringParam = String.valueOf(param);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		if (StringValue.length() > 0 && StringParam.length() > 0) {
			if (StringValue.contains(StringParam)) {
				return View.INVISIBLE;
			}
			else {
				return View.VISIBLE;
			}
		}
		else {
			return View.VISIBLE;
		}
	
	}
	
	public static int ClsConValueContainsParamVisibility(Object value, Object param )	{
		String StringValue = "";
		String StringParam = "";
		
		if (value != null)	{
			try {
				StringValue = String.valueOf(value);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		if (param != null)	{
			try {
				StringParam = String.valueOf(param);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		if (StringValue.length() > 0 && StringParam.length() > 0) {
			if (StringValue.contains(StringParam)) {
				return View.VISIBLE;
			}
			else {
				return View.INVISIBLE;
			}
		}
		else {
			return View.INVISIBLE;
		}
	
	}
	
	public static int ClsConBaseRosterImage(Object value, Object param) {

		int base = -1;

		if (value != null) {
			try {
				base = (int)value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		switch  (base) {
		case 0:		return  R.drawable.staryellow;
		case 2:		return  0; // no image
		default:	return  R.drawable.starpurple;
		}
	}

	public static int ClsConTimesheetColumnVisibility(Object value, Object param) {
		String StringValue = "";
		String StringParam = "";
		
		if (value != null)	{
			
			try {
				StringValue = String.valueOf(value);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		if (param != null)	{
			
			try {
				StringParam = String.valueOf(param);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		if (StringValue.length() > 0 && StringParam.length() > 0) {
			if (StringValue.contains(StringParam)) {
				return  View.VISIBLE; //show 
			}
			else {
				return  View.INVISIBLE; // do not show
			}
		}
		else {
			return  View.INVISIBLE; // do not show
		}
	}

	public static String ClsConSuppressIfZeroConverter(Object value, Object parameter)	{
		BigDecimal number = BigDecimal.valueOf(0);
		
		if (value != null)	{
			try {
				number = (BigDecimal) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
			
		}
		else {
			return "";
		}
		
		return number.setScale(2, BigDecimal.ROUND_DOWN).toString();
		
	}
	
	public static int ClsConColorConverterDefWhite(Object value, Object parameter)	{

		int Col = 0xFFFFFFFF; // white
		
		if (value != null)	{
			int MedicalTypes = -1;
			try {
				MedicalTypes = (Integer) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
			
			if (MedicalTypes == 0) {
				Col = 0xFF000000;
			} 
			
			if (MedicalTypes > 0 || MedicalTypes < -2) {
	
				Col = Color.argb(255, MedicalTypes >> 16,
												MedicalTypes >> 8,
												MedicalTypes);
			}
		}
						
		return Col;
		
	}
	
	public static String ClsConTimesheetStatus(Object value, Object parameter)	{
		short Status = 0;
		
		if (value != null)	{
			try {
				Status = (short) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
			
		}
		
		String StatusResult = "Pending";
		
		switch (Status)	{
			case 1: {
				StatusResult = "Saving...";
				break; }
			case 5:  {
				StatusResult = "Adjustment";
				break; }
			case 10: {
				StatusResult = "Submitted";
				break; }
			case 25: {
				StatusResult = "1stLvl Approval";
				break; }
			case 30: {
				StatusResult = "Approved";
				break; }
			case 40: {
				StatusResult = "Approved.";
				break; }
			case 43: {
				StatusResult = "Locked";
				break; }
			case 45: {
				StatusResult = "PAID";
				break; }
			case 50: {
				StatusResult = "Declined";
				break; }
			case 60: {
				StatusResult = "Paid In Adv.";
				break; }
			case 999: {
				StatusResult = "";
				break; }
			case 998: {
				StatusResult = "Excluded";
				break; }
		}
		
		// A null parameter returns null. The parameter "full" keeps the whole text. Any other
		// parameter keeps only the first character, so 25 gives "1" and both 30 and 40 give "A".
		// The length check stops the empty 999 text from reaching substring.
		if (parameter != null)	{
			if (!"full".equals(String.valueOf(parameter)) && StatusResult.length() > 0) {
				StatusResult = StatusResult.substring(0,1);
			}
		}
		else
		{
			StatusResult = null;
		}
		return StatusResult;
	}
	
	public static int ClsConTimesheetStatusBackground(Object value, Object parameter)	{
		short Status = 0;
	
		if (value != null)	{
			try {
				Status = (short) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		int Col =  Color.argb(255, 0, 0, 0); // black
		
		switch (Status)	{
			case 0:
			case 5: {
				Col = 		0xFFD6067A;
				break; }
	
			case 1: {
				//saving
				Col = 		0xFF7843C9;
				break; }
	
			case 10:
			case 999: {
				Col = 		0xFF7843C9;
				break; }
		
			case 25: {
				Col =		0xFF2EC19E;
				break; }
		
			case 30:
			case 40: 
				Col = 		0xFF00BE05; //Green;
				break; 
		
			case 43: {
				Col = 		0xFFFF4207;
				break;
				}
		
			case 45: {
				Col =		0xFF3C2AB2;
				break; }
			case 998: 
				Col = 		0xFFD60000;
				break; 
			case 60: {
				Col = 		0xFFD60000;
				break; }
		}
		return  Col;
	}
	
	public static int ClsConPaymentStatusColour(Object value, Object parameter)	{
		
		String status = "";
		try {
			if (value != null)	{
				try {
				status = (String) value;
				}
				catch(Exception e)	{
					e.printStackTrace();
				}
			}
			
			String colourScheme = "Payment Paid Status";
			
			if (status.contains("Pending")) {
				colourScheme = "Payment Not Paid Status";
			}
			else if (status.startsWith("Approval Required")) {
				colourScheme = "Exception";
			}
			else if (status.equals("Deleted")) {
				colourScheme = "Payment Deleted Status";
			}
			
			// Any exception thrown by the lookup or the conversion lands in the outer catch, which
			// returns 0.
			return ConvertSchemeColourToSolidColourBrush(Session.ActiveColorScheme.get(colourScheme).toString());
		} catch(Exception e) {
			e.printStackTrace();
			return 0;
		}

	}

	public static int ClsConVarianceBackground(Object value, Object parameter)	{
		
		BigDecimal variance = BigDecimal.valueOf(0);
		
		if (value != null)	{
			try {
				variance = (BigDecimal) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		if (variance.compareTo(BigDecimal.valueOf(0)) == 0)	{
			return 0; // no background colour
		}
		return (variance.compareTo(BigDecimal.valueOf(0)) < 0) ? Color.argb(150, 212, 68, 96) : 
			(variance.compareTo(BigDecimal.valueOf(0.1)) > 0) ? Color.argb(150, 103, 135, 187) : 0;
	}

	public static int ClsConRowTypeVisibility(Object value, Object parameter)	{
		String f = "";
		if (value != null)	{
			try {
				f = String.valueOf(value);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		String field = "";
		if (parameter != null)	{
			try {
				field = String.valueOf(parameter);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		if (field.length() > 0) {
			if  (!f.equals(field) ) {
				return View.INVISIBLE;
			}
			else {
				return  View.VISIBLE;
			}
		}
		else {
			if (f.equals("T") || f.equals ("W") || f.equals ("X")) {
				return  View.INVISIBLE;
			}
			else {
				return  View.VISIBLE;
			}
		}
		
	}

	public static int ClsConRowTypeVisibilityNot(Object value, Object parameter)	{
		String f="";
		
		if (value != null)	{
			try {
				f = String.valueOf(value);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		String field = "";
		if (parameter != null)	{
			try {
				field = String.valueOf(parameter);
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		if (field.length() > 0)
		{
			if  (f.equals(field) )
			{
				return View.INVISIBLE;
			}
			else
			{
				return View.VISIBLE;
			}
		}
		else {
			return View.VISIBLE;
		}
	}
	
	public static int ClsConColorConverterDefTransparent(Object value, Object parameter)	{
		// The local variable is named Color and hides the imported android.graphics.Color class,
		// so the class has to be written with its full name below.
		int Color = 0; //Transparent
		
		if (value != null)	{
			int MedicalTypes = -1;
			try {
				MedicalTypes = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
				
			if (MedicalTypes > 0) {
			
				Color = android.graphics.Color.argb(255, MedicalTypes >> 16,
																		MedicalTypes >> 8,
																		MedicalTypes);
			}
			else if (MedicalTypes < -2)
			{
				Color = android.graphics.Color.argb(255, MedicalTypes >> 16,
																		MedicalTypes >> 8,
																		MedicalTypes);
			}
		}
		
		return Color;
		
	}
	
	public static int ClsConWorkTypeBackground(Object value, Object parameter)	{
		int Color = 0; //Transparent
		
		if (value != null)	{
			int WorkType = -1;
			try {
				WorkType = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
				
			if (WorkType > 0) {
			
				Color = android.graphics.Color.argb(255, WorkType >> 16,
																		WorkType >> 8,
																		WorkType);
			}
			else if (WorkType < -2)
			{
				Color = android.graphics.Color.argb(255, WorkType >> 16,
																		WorkType >> 8,
																		WorkType);
			}
		}
		
		return Color;
		
	}
	
	public static String ClsConLeaveIncreaseDecrease(Object value, Object parameter)	{
		BigDecimal number = BigDecimal.valueOf(0);
		int decimals = 2;
		
		if (value != null)	{
			try {
				number = (BigDecimal) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		if (parameter != null)	{
			try {
				decimals = (int) parameter;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		return number.setScale(decimals, BigDecimal.ROUND_DOWN).toString();

	}
	
	public static String ClsConValueIncrease(Object value, Object parameter)	{
		BigDecimal number = BigDecimal.valueOf(0);
		int decimals = 2;
		
		if (value != null)	{
			try {
				number = (BigDecimal) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		if (parameter != null)	{
			try {
				decimals = (int) parameter;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		number = number.setScale(decimals, BigDecimal.ROUND_DOWN);
		
		number = number.abs();
		
		if (number.intValue() <= 0 )
		{
			return BigDecimal.ZERO.setScale(decimals, BigDecimal.ROUND_DOWN).toString();
		}
		else
		{
			return number.toString();
		}
			
	}

	public static String ClsConValueDecrease(Object value, Object parameter)	{
		BigDecimal number = BigDecimal.valueOf(0);
        int decimals = 2;
		
		if (value != null)	{
			try {
				number =  (BigDecimal) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
	
		if (parameter != null)	{
			try {
				decimals = (int) parameter;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		number = number.setScale(decimals, BigDecimal.ROUND_DOWN);
		number = number.abs();
		
		if (number.intValue() <= 0)
		{
			return BigDecimal.ZERO.setScale(decimals, BigDecimal.ROUND_DOWN).toString();
		}
		else
		{
			return number.toString();
		}
		
	}
	
	public static BigDecimal ClsConDecimal(Object value, Object parameter)	{
		BigDecimal number = BigDecimal.valueOf(0);
		int nbrOfDecimals = 4;
		
		if (value != null) {
			try {
				number = (BigDecimal) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		
		if (parameter != null)	{
			try {
				nbrOfDecimals = (int) parameter;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		
		return number.setScale(nbrOfDecimals, BigDecimal.ROUND_DOWN);
		
	}

	public static String ClsConLeaveStatusText(Object value, Object parameter)	{
		short Status =  0;
		
		if (value != null) {
			try {
				Status = (short) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		 
		String StatusResult = "Pending";
		
		switch (Status)	{
		case 0:  {
			StatusResult = "Pending";
			break; }
        case 5:  {
			StatusResult = "Recommended";
			break; }
		case 10:  {
			StatusResult = "Pending Cancellation";
			break; }
		case 20:  {
			StatusResult = "Approved";
			break; }
		case 30:  {
			StatusResult = "Declined";
			break; }
		case 50:  {
			StatusResult = "Cancelled";
			break; }
		case 60:  {
			StatusResult = "Cancellation Declined";
			break; }
        case 70:  {
			StatusResult = "Request Deleted";
			break; }
        case 75:  {
			StatusResult = "Request Changed";
			break; }
        case -10:  {
			StatusResult = "Increase";
			break; }
        case -15:  {
			StatusResult = "Accrual";
			break; }
        case -20:  {
			StatusResult = "Adjustment";
			break; }
        case -25:  {
			StatusResult = "Adjustment (Requires Approval)";
			break; }
		case -30:  {
			StatusResult = "Recalculate";
			break; }
		case -40:  {
			StatusResult = "Projection";
			break; }
		
		//ledger
		case 1002: {
			StatusResult = "Consumed";
			break; }
        case 1000: {
			StatusResult = "Booked";
			break; }
        case 1003: {
			StatusResult = "Termination";
			break; }
        case 1001: {
			StatusResult = "Pending Increase";
			break; }
        case 1004: {
			StatusResult = "Opening Balance (Accrued)";
			break; }
        case 1005: {
			StatusResult = "Opening Balance";
			break; }
        case 1006: {
			StatusResult = "Conversion";
			break; }
        case 1007: {
			StatusResult = "Conversion Accrued";
			break; }
		
		default:
			{
				StatusResult = "Unknown (" + String.valueOf(Status) + ")";
				break;
			}
		}
		 
		return StatusResult;
	}
	
	public static int ClsConLeaveStatusBackground(Object value, Object parameter)	{
		short Status =  0;
		
		try {
			if (value != null) {
				try {
					Status = (short) value;
				}
				catch(Exception e)	{
					e.printStackTrace();
				}
			}
			 
			String StatusResult = "Leave Approved";
			
			switch (Status)	{
				case 0:  {
						StatusResult = "Pending Leave";
						break; }
		        case 5: {
						StatusResult = "Leave Recommended";
						break; }
				case 10: {
						StatusResult = "Leave Pending Cancellation";
						break; }
				case 20: {
						StatusResult = "Leave Approved";
						break; }
				case 30: {
						StatusResult = "Leave Declined";
						break; }
				case 50: {
						StatusResult = "Leave Declined (Aprroved Cancellation)";
						break; }
				case 60: {
						StatusResult = "Leave Approved (Declined Cancellation)";
						break; }
		        case 70: {
						StatusResult = "Leave Request Deleted";
						break; }
		        case 75: {
						StatusResult = "Leave Request Changed";
						break; }
		        case -10: {
						StatusResult = "Leave Ledger Increase";
						break; }
		        case -15: {
						StatusResult = "Leave Ledger Accrual";
						break; }
		        case -20: {
						StatusResult = "Leave Ledger Manual Adjustment";
						break; }
		        case -25: {
						StatusResult = "Leave Ledger Manual Adjustment (Req. Approval)";
						break; }
				case -40: {
					StatusResult = "Leave Projection";
					break; }
				
				//ledger
				case 1002: {
						StatusResult = "Leave Approved";
						break; }
		        case 1000: {
						StatusResult = "Leave Ledger Booked";
						break; }
				case 1003: {
						StatusResult = "Leave Ledger Termination";
						break; }
		        case 1001: {
						StatusResult = "Leave Ledger Pending Increase";
						break; }
				case 1005: {
						StatusResult = "Leave Ledger Opening Balance";
						break; }
				case 1004: {
						StatusResult = "Leave Ledger Accrual";
						break; }
		        case 1006: {
								StatusResult = "Conversion (O/S)";
								break; }
		        case 1007: {
								StatusResult = "Conversion (Accrual)";
								break; }
				default: {
							return Color.argb(255, 0, 0, 0); // black
						}
			}
			 
			return ConvertSchemeColourToSolidColourBrush(Session.ActiveColorScheme.get(StatusResult).toString());
	
		}
		catch(Exception e)	{
			e.printStackTrace();
			return 0;
		}		
	}

	public static int ClsConLeaveBalanceBackground(Object value, Object parameter)	{
		
		try {
			BigDecimal value1 =  BigDecimal.valueOf(0);
			
			if (value != null)	{
				try {
					value1 = (BigDecimal) value;
				}
				catch(Exception e)	{
					e.printStackTrace();
				}
			}

			String StatusResult = "Leave Ledger Balance (zero or greater)";
			
			if (value1.compareTo(BigDecimal.valueOf(0)) < 0) {
				StatusResult = "Leave Ledger Balance (less than zero)";
			} else if (value1.compareTo(BigDecimal.valueOf(0)) > 0) {
			}
			
			return ConvertSchemeColourToSolidColourBrush(Session.ActiveColorScheme.get(StatusResult).toString());
		
		} catch(Exception e)	{
			e.printStackTrace();
			return 0;
		}		
	}
	
	public static String ClsConStringWidthVisibility(Object value, Object widthAdjust )	{
		
		int Adjust = 0;
		
		String StringValue = "";
		
		if (value != null)	{
			try {
				StringValue = value.toString();
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		if (widthAdjust != null)	{
			try {
				Adjust = (int) widthAdjust;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		if (StringValue.length() > 0) {
			return (Adjust < 0 ? String.valueOf(0) : String.valueOf(Adjust)) + "dp";
		}
		else {
			return String.valueOf(0) + "dp";
		}
	
	}



	public static int ClsConRequiresApprovalTextColor(Object value, Object parameter)	{
		
			try {
			String str = "";
			
			if (value != null)	{
				try {
					str = (String) value;
				}
				catch(Exception e)	{
					e.printStackTrace();
				}
			}
			
			String strColour = null;
			
			if (str.startsWith("Y")) {
				return 0xFFFF0000; // red
				} 
			
			// Text shorter than the position being checked, such as "N" or "", makes substring
			// throw. The outer catch turns this into 0.
			if (str.substring(1,2).equals("Y")) {
				strColour = "Requires Checking";
			}
			else if (str.substring(2,3).equals("Y")) {
				strColour = "Exception";
			}
			else {
				return 0;
			}
			
			return ConvertSchemeColourToSolidColourBrush(Session.ActiveColorScheme.get(strColour).toString());
			
		} catch(Exception e)	{
			e.printStackTrace();
			return 0;
		}		
	}
	
		
	public static int ClsConFormStatusColorValueConverter(Object value, Object parameter)	{
		
		int Status = 0;
		
		if (value != null)	{
			try {
				Status = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
	
		int Col = 0xFFDF7C20;
		switch (Status)	{
			case 60: {
				break; }
			case 70: {
				break; }
			case 20:
			case 45:
				//Submitted
				Col = 0xFF806798;
				break; 
			case 25: {
				Col = 0xFF806798;
				break; }
			case 30: {
				Col = 0xFF39AC91;
				break; }
			case 40: {
				
				Col = 0xFF39AC91;
				break; }
			case 55:
			case 50: {
				Col = 0xFF5885BB;
				break; }
			case 47: {
				Col = 0xFF806798;
				break; }
			default: {
				Col = 0xFFCC33A6;
				break; }
			}
		
		return Col;
	}
	
	public static int ClsConExpenseClaimFadeBackground(Object value, Object parameter)	{
		
		int Status = 0;

		if (value != null)	{
			try {
				Status = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		int Col = 0xFFFAF8FB;
		switch (Status)	{
			case 0: {
				Col = 0xFFFDF2F4;
				break; }
			case -10:
				Col = 0xFFFCE9E9;
				break; 
			case 10:
				Col = 0xFFFAF8FB;
					break; 
			case 30:
				Col = 0xFFFDFDEF;
						break; 
			case 40:
				Col = 0xFFECF8F4;
							break; 
			case 50:
				Col = 0xFFFDFDEF;
								break; 
			case 100:
				Col = 0xFFECF8F4;
				break; 
			}
		
		return Col;
	}

	public static int ClsConExpenseClaimBackground(Object value, Object parameter)	{
		
		int Status = 0;

		if (value != null)	{
			try {
				Status = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		int Col = 0xFF806798;
		switch (Status)	{
			case 0: {
				Col = 0xFFCC33A6;
				break; }
			case -10:
				Col = 0xFFC22449;
					break; 
			case 10:
				Col = 0xFF806798;
					break; 
			case 30:
				Col = 0xFFBA9B12;
						break; 
			case 40:
				Col = 0xFF4A8A0F;
							break; 
			case 50:
				Col = 0xFFBA9B12;
								break; 
			case 100:
				Col = 0xFF178068;
				break; 
			}
		
		return Col;
	}

	public static String clsConExpenseClaimStatusText(Object value, Object parameter)	{
		int Status = 0;

		if (value != null)	{
			try {
				Status = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		String DisplayStatus = "";
		switch (Status)	{
			case 0:
				DisplayStatus = "Pending"; 
				break; 
			case -10:
				DisplayStatus = "Declined"; 
				break; 
			case 10:
				DisplayStatus = "Waiting Approval"; 
				break; 
			case 30:
				DisplayStatus = "Waiting Finance Check"; 
				break; 
			case 40:
				DisplayStatus = "Waiting Final Approval"; 
				break; 
			case 50:
				DisplayStatus = "Waiting Payment"; 
				break; 
			case 100:
				DisplayStatus = "Paid";
				break; 
			}
		
		return DisplayStatus;
	}

	public static String FormStatusValueConverter(Object value, Object parameter)	{
		
		int Status = 0;

		if (value != null)	{
			try {
				Status = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		String ResultStatus = "";
		
		switch (Status)	{
			case 0: {
				ResultStatus = "Open"; 
				break; }
	        case 60: {
	        	ResultStatus = "Declined"; 
				break; }
	        case 70: {
	        	ResultStatus = "Declined (payroll)"; 
				break; }
	        case 10: 
	        	ResultStatus = "Pending"; 
				break; 
	        case 20: 
	        	ResultStatus = "Submitted"; 
				break; 
	        case 45: 
	        	ResultStatus = "Waiting Payment"; 
				break; 
	        case 47: 
	        	ResultStatus = "Waiting Deduction"; 
				break;
			case 55:
		        ResultStatus = "Deducted"; 
				break; 
			case 50: 
		        ResultStatus = "Paid"; 
				break; 
			case 40:
		        ResultStatus = "Closed"; 
			break; 

			case 25: {
				ResultStatus = "Waiting Approval";
				break; }
			case 30: {
				ResultStatus = "Approved";
				break; }
			default: {
				ResultStatus = ""; 
				break; }
			}
		
		return ResultStatus;
	}
	
	public static int ClsConColorConverterHazardStatusBackground(Object value, Object parameter)	{
		int Status = 0;

		if (value != null)	{
			try {
				Status = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		String Col = "";
		
		 switch (Status) {
			 case 0:
				 Col = "Help Desk Status OPEN"; 
					break; 
			 case 100:
				 Col = "Help Desk Status CLOSED"; 
					break; 

		
			 case 999:
				 return 0xFFFF0000; // red
			 default:
				 return Color.argb(255, 0, 0, 0); // black
		}
		
		 return ConvertSchemeColourToSolidColourBrush(Session.ActiveColorScheme.get(Col).toString());
			
	}
	public static String ClsConColorConverterHazardStatusText(Object value, Object parameter)	{
		int Status = 0;

		if (value != null)	{
			try {
				Status = (int) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}
		
		String Text = "";
		 switch (Status) {
			 case 0:
				 Text ="Open"; 
				 break; 
			 case 100:
				 Text ="Closed"; 
				 break; 

			 case 999:
				 Text ="Deleted"; 
				 break;
			 default:
				 return "";
		}
		
		 return Text;
	}
	
	public static int ClsConColorConverterHazardRiskBackground(Object value, Object parameter)	{
		Long HazardTypes = -1L;
		
		if (value != null)	{
			try {
			HazardTypes = (Long) value;
			}
			catch(Exception e)	{
				e.printStackTrace();
			}
		}

		
		int Type = HazardTypes.intValue();
		

		int Color = 0;
		
		if ( HazardTypes > 0l) {
		
			Color = android.graphics.Color.argb(255, Type>> 16,
													Type >> 8,
													Type);
		}
		else if (HazardTypes < -2l)
		{
			Color = android.graphics.Color.argb(255, Type >> 16,
					Type >> 8,
					Type);
		}
		return Color;
		
	}
	

	public static String ClsConDateConverterddd_dd_MMM(Object value, Object parameter)	{
		if(value == null) return "";
		
		try {
			DateTime date = DateTime.parse(value.toString());
	        // Years before 1900 give an empty string. Unparseable text lands in the catch and also
	        // gives an empty string.
	        if (date.getYear() >= 1900)
	        {
	          return date.toString(DateTimeFormat.forPattern("E dd, MMM"));
	        }
		} catch (Exception e)	{
			e.printStackTrace();
		}
		
        return "";
	}

}
