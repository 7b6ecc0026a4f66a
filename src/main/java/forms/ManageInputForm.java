package forms;

import com.ibm.as400.access.AS400;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.ImageButtonData;
import com.ibm.iseries.webint.WebIntProgramCall;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts form bean for the MANAGE program call.
 * Getters / setters are provided for each field,
 * followed by the methods implementing the ActionForm and
 * ISeriesActionFormInterface.
 */
public final class ManageInputForm extends ActionForm implements ISeriesActionFormInterface
{
    
    /**
     * 
     * Get the data element uid.
     */
    public String[] getUid ()
    {
    	// get the values for the original mapping,
    	// will return null if not present
    	return getValues( "uid" );
    }

    /**
     * 
     * Set the data element uid.
     * @param value
     */	    	    
    public void setUid( String[] value )
    {
     // put with the original mapping
    	setValues( "uid", value );
    }

    /**
     * 
     * Get the data element opcode.
     */
    public String[] getOpcode ()
    {
    	// get the values for the original mapping,
    	// will return null if not present
    	return getValues( "opcode" );
    }

    /**
     * 
     * Set the data element opcode.
     * @param value
     */	    	    
    public void setOpcode( String[] value )
    {
     // put with the original mapping
    	setValues( "opcode", value );
    }

    /**
     * Reset all elements of this form.
     */             
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
    	
    	// Struts calls reset before filling the form from the request. Clearing the table means a
    	// field the request omits reads as null instead of a leftover value.
    	resetValues();
    	return;
    }

    /**
     * Perform any validation of this form.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
    	
		// To Struts, a null return means no errors, so every request passes.
		return null;
    }
    

    /**
     * Return the first value in the values for this key.
     */
    public String getValue(String key)
    {
    	
		// An absent key, an empty array and a null first slot all return null.
		String strOut = null;
        String[] vals = (String[]) fHtProps.get(key);
        if (vals != null)
        {
        	if (vals.length > 0)
        	{
        		strOut = vals[0];
        	}
        }
        return strOut;    	
    }
    

    /**
     * Fill in this key and value (will be the first and only entry).
     */
    public void setValue(String key, String value)
    {

		// Hashtable rejects nulls, so a null value becomes removal of the key. A null key throws
		// NullPointerException from put or remove, which is caught, so the table stays as it was.
		String[] vals = new String[1];
		try
		{
			if (value != null)
			{
				// " 7 " is kept as {"7"}, and an all-blank value becomes {""}.
				value = value.trim();
				vals[0] = value;
	       		fHtProps.put(key, vals);
			}
			else
			{
				fHtProps.remove(key);
			}
		}
		catch (NullPointerException ex)
		{
		}
    }    	
    

    /**
     * Fill in this key and values.
     */
    public void setValues(String key, String[] values)
    {

		// The caller's array is trimmed in place, and that same array is stored, not a copy. Null
		// slots are skipped and stay null.
		try
		{
			if (values != null)
			{
				int length = values.length;
				for (int i=0; i<length; i++)
				{
					if (values[i] != null)
					{
						values[i] = values[i].trim();
					}
				}
	       		fHtProps.put(key, values);
			}
			else
			{
				fHtProps.remove(key);
			}
		}
		catch (NullPointerException ex)
		{
		}    	
    }
    

    /**
     * Return the values to fill in this key.
     */
    public String[] getValues(String key)
    {

        return (String[]) fHtProps.get(key);
    }
    

    /**
     * Return the ImageButtonData for this key,
     * or a new empty one if none is stored.
     */
    public ImageButtonData getImageButtonData(String key)
    {

    	// When nothing is stored, a new ImageButtonData is returned without being put in the
    	// table, so changes to it are not kept.
    	ImageButtonData data = (ImageButtonData)fHtProps.get(key);
        if (data == null)
            data = new ImageButtonData();
    	return data;

    }
    

    /**
     * Fill in this key and ImageButtonData.
     */
    public void setImageButtonData(String key, ImageButtonData data)
    {

		try
		{
			if (data != null)
			{
	       		fHtProps.put(key, data);
			}
			else
			{
				fHtProps.remove(key);
			}
		}
		catch (NullPointerException ex)
		{
		}
    }
        

    /**
     * Clear all key values.
     */
    protected void resetValues()
    {
    	
    	fHtProps.clear();
    }
    

	/**
	 * Return the message associated with this key.
	 * Once retrieved (if the fieldName matches),
	 * the message is cleared.
	 */
	public String getMessage(String fieldName)
	{

		String strOut = null;

		// The message is one-shot. An exact, non-empty name match returns it and clears both
		// fields. Otherwise null is returned and the message stays.
		if ((fieldName != null) &&
		    (fieldName.length()>0) &&
		    (_strMsgFld != null) &&
		    (fieldName.compareTo(_strMsgFld)==0) )
		{
			strOut = _strMessage;
			_strMsgFld = null;
			_strMessage = null;
		}
		return strOut;
	}
	

    /**
     * Set the message associated with this key.
     * The message will be returned only once
     * when getMessage is called and will
     * only be returned if the fieldName matches
     * the fieldName used here.
     */
	public void setMessage(String fieldName, String strMessage)
	{
		// One message per form, and this replaces any earlier one. A null fieldName makes it
		// unreachable through getMessage.
		_strMsgFld = fieldName;
		_strMessage = strMessage;
	}
	

	/**
	 * Set the name of this form.
	 */
	public void setFormName(String name)
	{
		_strFormName = name;
	}
	

	/**
	 * Return the name of this form.
	 */
	public String getFormName()
	{
		return _strFormName;
	}

	/**
	 * Return the values of this array of Strings.
	 */
	private String traceStrings(String[] values)
	{
		
		// {"1","2"} becomes {"1","2",}, trailing comma included. A null or empty array becomes {}.
		String strOut = "{"; 
		if ( values != null && values.length > 0)
		{
			for ( int i=0; i< values.length; i++ )
				strOut += "\"" +values[i] + "\",";
		}
		strOut += "}";
		return strOut;
	}
	

	/**
	 * Generate HTML data for this forms field values
	 * and their contents and return the result.
	 */
	public String trace()
	{
		
		StringBuffer sb = new StringBuffer();
		// get each field from the field Hashtable
		sb.append("\r\n<br>  Form "+this.getClass().getName() + " data { <br>\r\n ");
		// Hashtable key order is unspecified. Keys are cast to String here, and a
		// value that is not a String[] is listed as one value.
		Enumeration e = fHtProps.keys();
		while (e.hasMoreElements())
		{
			String name = (String) e.nextElement();
			String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
					: new String[] { String.valueOf(fHtProps.get(name)) };
			sb.append("    [" + name + "] = {");
			// Last value first: {"1","2"} prints as [2] [1] .
			for (int i=vals.length - 1; i >= 0; i--)
			{
				sb.append("[" + vals[i] + "] ");
			}
			sb.append("}<br>\r\n");
		}
		sb.append("}<br>\r\n ");
		return sb.toString();
	}
    

    /**
     * Generate a simple string representation
     * for this forms field values and their
     * contents and return the result.
     */
    public String getValuesString()
    {
    	
		StringBuffer sb = new StringBuffer();
		Enumeration e = fHtProps.keys();
		while (e.hasMoreElements())
		{
			String name = (String) e.nextElement();
			String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
					: new String[] { String.valueOf(fHtProps.get(name)) };
			sb.append(name + "=[");
			// Reversed, with a space only between values: {"1","2"} gives name=['2' '1'] .
			for (int i=vals.length - 1; i >= 0; i--)
			{
				sb.append("'" + vals[i] + "'");
				if ( i> 0)
					sb.append(" ");
			}
			sb.append("] ");
		}
		return sb.toString();
    }


	/**
	 * Return the program call command object
	 * of this form.
	 */
    public WebIntProgramCall getProgramCallCommand()
    {

    	return _pgmcallCmd;
    }
    

    /**
	 * Set the program call command object
	 * of this form.
	 */
    public void setProgramCallCommand(WebIntProgramCall pgmcallCmd)
    {

    	_pgmcallCmd = pgmcallCmd;
    }
        

	/**
	 * Accessor to get the as400 system object
	 * for this session.
	 */
	public AS400 getAS400Object()
	{
		return _as400;
	}
	

	/**
	 * Accessor to set the as400 system object
	 * for this session.
	 */
	public void setAS400Object(AS400 as400)
	{
		_as400 = as400;
	}


	/**
	 * Accessor to get the fieldName of the field
	 * getting error messages on the web page.
	 */
	public String getMsgFld()
	{
		return _strMsgFld;
	}


	/**
	 * Accessor to get the Hashtable implementing
	 * this forms data storage (field data).
	 */
	public Hashtable getValuesTable()
	{
		// Returns the live table. Entries added through it bypass trimming and the null-to-removal
		// rule.
		return fHtProps;
	}
	    



    /**
     * Argument here is that key of Object type
     * will be used to puts values of Object type;
     * there is NO String conversion done.
     */
    public void setObjectValue(Object key, Object value)
    {

		try
		{
			if (value != null)
			{
	       		// No trimming or String conversion is done. String lookups reach this entry only
	       		// if the key equals that String.
	       		fHtProps.put(key, value);
			}
			else
			{
				fHtProps.remove(key);
			}
		}
		catch (NullPointerException ex)
		{
		}    	
    }
    

    protected Hashtable fHtProps = new Hashtable();
    
    protected String _strFormName = "";
    
    protected String _strMsgFld = null;
    protected String _strMessage = null;
    
    /**
     * Java serialization skips transient fields, so this and _as400 are null after the form is
     * deserialized.
     */
    protected transient WebIntProgramCall _pgmcallCmd = null;

    private transient AS400 _as400 = null;
}
