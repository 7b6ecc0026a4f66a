/*
 * Holds the values of one web form in a single Hashtable keyed by property name, where each value
 * is usually a String[]. Every typed getter and setter pair hands off to getValues or setValues,
 * so the bean properties and the string-keyed accessors read and write the same entries. Setters
 * trim strings before storing them, and passing null removes the key. reset empties the table
 * between uses. One pending message slot, a form name, a program-call command and an AS400 object
 * are kept beside the table, and trace and getValuesString render the table as text.
 */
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
 * 
 * Given the data intermediate, this is like an "answer" object created by the client where h/she 
 * just answers all the "questions" in it.
 * 
 */
public final class ManageOutputForm extends ActionForm implements ISeriesActionFormInterface
{
  public ManageOutputForm()
  {
  }
  

	/* output conversation getters and setters... */
  
  	public String[] getInfo_PID()
  	{
  	  // Returns the stored array itself, or null when the property was never set or was set to
  	  // null.
  	  return getValues("info_PID");
  	}
  	public void setInfo_PID(String[] idNumber)
  	{
  	  // The elements of the caller's array are trimmed in place and that same array is stored, so
  	  // {" 42 "} becomes {"42"} for the caller as well.
  	  setValues("info_PID", idNumber);
  	}
  	
  	public String[] getUserid()
  	{
  	  return getValues("userid");
  	}
  	public void setUserid(String[] userid)
  	{
  	  setValues("userid", userid);
  	}
  	
  	
  	public String[] getInfo_PLAST()
  	{
  	  return getValues("info_PLAST");
  	}
  	public void setInfo_PLAST(String[] lname)
  	{
  	  setValues("info_PLAST", lname);
  	}
  	
  	
  	
  	public String[] getInfo_PFIRST()
  	{
  	  return getValues("info_PFIRST");
  	}
  	public void setInfo_PFIRST(String[] fname)
  	{
  	  setValues("info_PFIRST", fname);
  	}
  	
  	
  	
  	public String[] getInfo_PEMAIL()
  	{
  	  return getValues("info_PEMAIL");
  	}
  	public void setInfo_PEMAIL(String[] email)
  	{
  	  setValues("info_PEMAIL", email);
  	}
  	
  	
  	
  	public String[] getIsManager()
  	{
  	  return getValues("isManager");
  	}
  	public void setIsManager(String[] isManager)
  	{
  	  setValues("isManager", isManager);
  	}
  	
  	
  	
  	public String[] getInfo_PPWD()
  	{
  	  return getValues("info_PPWD");
  	}
  	public void setInfo_PPWD(String[] pwd)
  	{
  	  setValues("info_PPWD", pwd);
  	}
  	
  	
  	
  	public String[] getInfo_PPWDCONF()
  	{
  	  return getValues("info_PPWDCONF");
  	}
  	public void setInfo_PPWDCONF(String[] pwdconf)
  	{
  	  setValues("info_PPWDCONF", pwdconf);
  	}
  	
  	
  	
  	public String[] getInfo_PIMAGE()
  	{
  	  return getValues("info_PIMAGE");
  	}
  	public void setInfo_PIMAGE(String[] image)
  	{
  	  setValues("info_PIMAGE", image);
  	}
  	
  	
  	
  	public String[] getTitle()
  	{
  	  return getValues("title");
  	}
  	public void setTitle(String[] title)
  	{
  	  setValues("title", title);
  	}
  	
  	
  	
  	public String[] getInfo_PJOB()
  	{
  	  return getValues("info_PJOB");
  	}
  	public void setInfo_PJOB(String[] job)
  	{
  	  setValues("info_PJOB", job);
  	}
  	
  	
  	
  	public String[] getInfo_PEMPNBR()
  	{
  	  return getValues("info_PEMPNBR");
  	}
  	public void setInfo_PEMPNBR(String[] nbr)
  	{
  	  setValues("info_PEMPNBR", nbr);
  	}
  	
  	
  	
  	public String[] getInfo_PPHONE()
  	{
  	  return getValues("info_PPHONE");
  	}
  	public void setInfo_PPHONE(String[] phone)
  	{
  	  setValues("info_PPHONE", phone);
  	}
  	
  	
  	
  	public String[] getInfo_PFAX()
  	{
  	  return getValues("info_PFAX");
  	}
  	public void setInfo_PFAX(String[] fax)
  	{
  	  setValues("info_PFAX", fax);
  	}
  	
  	
  	
  	public String[] getInfo_PPAGER()
  	{
  	  return getValues("info_PPAGER");
  	}
  	public void setInfo_PPAGER(String[] pager)
  	{
  	  setValues("info_PPAGER", pager);
  	}
  	
  	
  	
  	public String[] getInfo_PSTREET()
  	{
  	  return getValues("info_PSTREET");
  	}
  	public void setInfo_PSTREET(String[] street)
  	{
  	  setValues("info_PSTREET", street);
  	}
  	
  	
  	
  	public String[] getInfo_PCITY()
  	{
  	  return getValues("info_PCITY");
  	}
  	public void setInfo_PCITY(String[] city)
  	{
  	  setValues("info_PCITY", city);
  	}
  	
  	
  	
  	public String[] getInfo_PPROV()
  	{
  	  return getValues("info_PPROV");
  	}
  	public void setInfo_PPROV(String[] prov)
  	{
  	  setValues("info_PPROV", prov);
  	}
  	
  	
  	
  	public String[] getInfo_PCOUNTRY()
  	{
  	  return getValues("info_PCOUNTRY");
  	}
  	public void setInfo_PCOUNTRY(String[] country)
  	{
  	  setValues("info_PCOUNTRY", country);
  	}
  	
  	
  	
  	public String[] getInfo_PTYPE()
  	{
  	  return getValues("info_PTYPE");
  	}
  	public void setInfo_PTYPE(String[] type)
  	{
  	  setValues("info_PTYPE", type);
  	}
  	
  	
  	
  	public String[] getMngrid()
  	{
  	  return getValues("mngrid");
  	}
  	public void setMngrid(String[] id)
  	{
  	  setValues("mngrid", id);
  	}
  	
  	
  	
  	public String[] getManagename()
  	{
  	  return getValues("managename");
  	}
  	public void setManagename(String[] name)
  	{
  	  setValues("managename", name);
  	}
  	
  	
  	
    /*
    * Reset all properties to their default values.
    * 
    * @param mapping    The mapping used to select this instance
    * @param request    The servlet request we are processing
    */

    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
      // Clears every entry, including image button data and objects stored through setObjectValue,
      // so no value carries over from an earlier fill of this form.
      resetValues();
    }

    /*
    * Validate the properties that have been set from this HTTP
    * request, and return an ActionErrors object that encapsulates any
    * validation errors that have been found. If no errors are found,
    * return null or an ActionErrors object with no recorded error
    * messages.
    *
    * @param mapping    The mapping used to select this instance
    * @param request    The servlet request we are processing
    */

    public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
    {
      // Returning null reports no errors, so every submission passes validation.
      return null;

 	 }
 	 
  	/**
  	 * Maps property names to String[] values from setValue and setValues, or to any object from
  	 * setImageButtonData and setObjectValue.
  	 */
  	protected Hashtable fHtProps = new Hashtable();
  	
		/* normal setters and getters... */

	  public String getValue(String property) 
	  {
	    String strOut = null;
	    // If the key holds an ImageButtonData or another non-array object, this cast throws
	    // ClassCastException.
	    String[] vals = (String[])fHtProps.get(property);

	    // An empty array is treated like a missing key and yields null.
	    if (vals != null && vals.length > 0) {
	      strOut = vals[0];
	    }

	    return strOut;
	  }

	  public void setValue(String property, String value)
	  { 
	    // A new one-element array is made on each call, so a stored value is never shared with an
	    // earlier call.
	    String[] vals = new String[1];
	      try 
	      {
	        // A null value deletes the entry, so a later getValue returns null instead of the old
	        // value.
	        if (value != null)
	        {
  	        value = value.trim();

	          vals[0] = value;

	          fHtProps.put(property, vals);
            }
          else 
          {
	          fHtProps.remove(property);
	        }
	      }
	      catch (NullPointerException npe)
	      {
	      }		
	  }

	  public void setValues(String property, String[] values)
	  { 
	      try 
	      {
	        if (values != null)
	        {
	          // Null elements stay null; only non-null ones are trimmed.
	          for (int i=0; i<values.length; i++)
	          {
	            if (values[i] != null) {
	              values[i] = values[i].trim();	            
	            }
	          }
	          // Stores the caller's array reference, not a copy, so later edits to that array show
	          // up in the form.
	          fHtProps.put(property, values);
            }
          else 
          {
	          fHtProps.remove(property);
	        }
	      }
	      catch (NullPointerException npe)
	      {
	      }		
	  }

	  public String[] getValues(String property) 
	  {
	    // Gives back the live stored array; a non-array entry under this key makes the cast throw.
	    return((String[])fHtProps.get(property));
	  }

	  public ImageButtonData getImageButtonData(String property) 
	  {
	    ImageButtonData data = ((ImageButtonData)fHtProps.get(property));
	    if (data == null) {
	      // The new default object is returned but not stored, so changes made to it are lost
	      // unless it is passed back through setImageButtonData.
	      data = new ImageButtonData();
	    }
	    return data;
	  }

	  public void setImageButtonData(String property, ImageButtonData data)
	  { 
	    try 
	    {
	        if (data != null)
	        {
	          fHtProps.put(property, data);
            }
          else 
          {
	          fHtProps.remove(property);
	        }
	    }
	    catch (NullPointerException npe)
	    {
	    }		
	  }

	  public void setObjectValue(Object property, Object value) 
	  {
	    try 
	    {
	      if (value != null)
	      {
	        // Unlike the other setters, the key may be any object and the value is stored without
	        // trimming.
	        fHtProps.put(property, value);
	      }
	      else 
	      {
	        fHtProps.remove(property);
	      }
	    }
	    catch (NullPointerException npe)
	    {
	    }		
	  }

	  protected void resetValues()
 	 {
 	   fHtProps.clear();
 	 }
  
  /**
  * Interface method support.
  */  
  protected String _strMsgFld = null;
  protected String _strMessage = null;
	
	  public String getMessage(String property) {
	    String strOut = null;
  
	    // A null or empty property, or no pending message, returns null and leaves any pending
	    // message in place.
	    if (property != null && property.length() > 0 && 
	        _strMsgFld != null) {
  
	      // The message is handed out once: after setMessage("userid", "Bad"),
	      // getMessage("userid") returns "Bad" and clears the slot, so a second call returns null,
	      // while getMessage("title") returns null and leaves "Bad" pending.
	      if (property.compareTo(_strMsgFld) == 0) {
	        strOut = _strMessage;
	        _strMsgFld = null;
	        _strMessage = null;
	      }
	    }
  
	    return strOut;
	  }

  public void setMessage(String property, String strMessage) {
    // There is only one slot, so a second setMessage replaces the first message and its field.
    _strMsgFld = property;
    _strMessage = strMessage;
  }


  /**
  * Interface method support.
  */  
  protected String _strFormName = "";

	  public void setFormName(String formName)
	  {
	    _strFormName = formName;
	  }
	
	  public String getFormName()
	  {
	    return _strFormName;
	  }

  private String traceStrings(String[] values)
  {
    // Wraps each element in quotes followed by a comma, so {"a","b"} becomes {"a","b",}; null or
    // empty input gives {}.
    String strOut = "{";
    if (values != null && values.length > 0) {
      for (int i = 0; i<values.length; i++) {
        strOut += "\"" + values[i] + "\",";
      }
    }
    strOut += "}";
    return strOut;
  }
  
  public String trace()
  {
    StringBuffer sb = new StringBuffer();
    // The text is laid out with <br> breaks so it can be shown in an HTML page.
    sb.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");
    
    // Keys come in the Hashtable's enumeration order, not the order they were set.
    Enumeration e = fHtProps.keys();
    while (e.hasMoreElements()) 
    {
      String name = (String)e.nextElement();
      // An ImageButtonData or other object stored here instead of a String[] is listed as one
      // value.
      String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
              : new String[] { String.valueOf(fHtProps.get(name)) };
 
      sb.append("    [" + name + "] = {");      
      // Walks the array from last to first, so {"a","b"} is listed as [b] [a].
      for (int i=vals.length-1; i >= 0; i--)
            sb.append("[" + vals[i] + "] ");
      sb.append("}<br>\r\n");
    }
    
    sb.append("}<br>\r\n ");
    
    return sb.toString();
  }
  

  public String getValuesString()
  {
    StringBuffer sb = new StringBuffer();

    Enumeration e = fHtProps.keys();
    while (e.hasMoreElements()) 
    {
      String name = (String)e.nextElement();
      // An entry that is not a String[] is turned into a one-element array holding its
      // String.valueOf text.
      String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
              : new String[] { String.valueOf(fHtProps.get(name)) };
 
      sb.append(name + "=[");      
      // Also in reverse order: {"1","2"} under info_PID gives info_PID=['2' '1'] followed by a
      // space, with a blank only between values.
      for (int i=vals.length-1; i >= 0; i--)
      {
            sb.append("'" + vals[i] + "'");
            if (i > 0)
              sb.append(" ");
      }
            
      sb.append("] ");
    }
    
    return sb.toString();
  }
  

  /**
  * Support for API calls.
  */  
  protected transient WebIntProgramCall _pgmcallCmd = null;

	  public WebIntProgramCall getProgramCallCommand() 
	  { 
	    return _pgmcallCmd; 
	  }

	  public void setProgramCallCommand(WebIntProgramCall cmd)
	  {
	    _pgmcallCmd = cmd;
	  }

  /**
   * Marked transient, so it is left out when the form is serialized and reads as null after it is
   * restored.
   */
  private transient AS400 _as400 = null;

	  public AS400 getAS400Object() 
	  { 
	   return _as400; 
	  }

	  public void setAS400Object(AS400 as400)
	  {
	    _as400 = as400;
	  }

  /**
   * Reads the pending message field without consuming it, unlike getMessage.
   */
  public String getMsgFld()
  {
    return _strMsgFld;
  }
  
  /**
   * Returns the live table, so changes made through it skip the trimming and null removal that the
   * setters apply.
   */
  public Hashtable getValuesTable()
  {
    return fHtProps;
  }
  
}
