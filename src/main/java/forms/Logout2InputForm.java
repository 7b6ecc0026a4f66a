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
 * Struts form bean for the LOGOUT2 program call,
 * implementing the ActionForm and
 * ISeriesActionFormInterface.
 */
public final class Logout2InputForm extends ActionForm implements ISeriesActionFormInterface
{
    
    /**
     * Reset all elements of this form.
     */             
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
    	
    	// Struts calls reset ahead of populating the form. The cleared table keeps stale values
    	// from carrying into a request that omits them.
    	resetValues();
    	return;
    }

    /**
     * Perform any validation of this form.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
    	
		// Struts reads a null return as no errors, so this form always validates.
		return null;
    }
    

    /**
     * Return the first value in the values for this key.
     */
    public String getValue(String key)
    {
    	
		// An absent key, an empty array and a null first entry all give null.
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

		// Hashtable holds no nulls, so a null value removes the key. A null key raises
		// NullPointerException in put or remove, which is caught, so the table is unchanged.
		String[] vals = new String[1];
		try
		{
			if (value != null)
			{
				// "  abc " is stored as {"abc"}, and an all-blank value as {""}.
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

		// The passed array is trimmed in place and stored itself. Later changes to it by the
		// caller appear in the form. Null entries remain null.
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

    	// The empty ImageButtonData made here is not stored. Changes to it are lost unless it is
    	// set back.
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

		// The message is returned once, only for an exact, non-empty name match, and then cleared.
		// Any other name leaves it in place.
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
		// Only one message is held, and this overwrites it. A null fieldName makes getMessage
		// unable to return it.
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
		
		// {"p","q"} yields {"p","q",}, with a trailing comma. A null or empty array yields {}.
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
		// Hashtable gives keys in no fixed order. Keys are cast to String, and a value
		// that is not a String[] is listed as one value.
		Enumeration e = fHtProps.keys();
		while (e.hasMoreElements())
		{
			String name = (String) e.nextElement();
			String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
					: new String[] { String.valueOf(fHtProps.get(name)) };
			sb.append("    [" + name + "] = {");
			// Printed last to first: {"p","q"} appears as [q] [p] .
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
			// Reversed with spaces between: {"p","q"} gives name=['q' 'p'] .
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
		// This is the live table. Writes through it skip the setters' trimming and null handling.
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
	       		// Stored as given. getValue and getValues find it only under an equal String key.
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
     * Transient, so this and _as400 are null if the form is serialized and restored.
     */
    protected transient WebIntProgramCall _pgmcallCmd = null;

    private transient AS400 _as400 = null;
}
