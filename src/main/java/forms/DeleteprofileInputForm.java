/*
 * Serves as the Struts form bean for the delete-profile request, holding its data in one Hashtable
 * keyed by field id with no typed properties. setValue and setValues store values as trimmed
 * String arrays, setImageButtonData and setObjectValue store raw objects, and getValue returns the
 * first string of an array. Struts calls reset before population, clearing the table, and validate
 * reports nothing. The program-call command and the AS400 object are kept in transient fields.
 */
package forms;

import com.ibm.as400.access.AS400;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.ImageButtonData;
import com.ibm.iseries.webint.WebIntProgramCall;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public final class DeleteprofileInputForm extends ActionForm implements ISeriesActionFormInterface {

  /**
   * Empties the table, so a reused form starts each request with no fields.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    // reset the field values
    resetValues();
  }

  public org.apache.struts.action.ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    org.apache.struts.action.ActionErrors errors = new org.apache.struts.action.ActionErrors();

    // errors is never filled here, so null is returned and validation always passes.
    return(errors.isEmpty()) ? null : errors;
  }

  public String getValue(String fieldId) {
    String strOut = null;
    // For {"a","b"} this returns "a"; it returns null for a missing key or a zero-length array.
    String[] tempVals = (String[])fHtProps.get(fieldId);
    if (tempVals != null && tempVals.length > 0) {
      strOut = tempVals[0];
    }
    return strOut;
  }

  public void setValue(String fieldId, String value) {
    // The one-element array is made fresh on every call, so stored values never share it; "  a  "
    // is stored as {"a"}.
    String[] values = new String[1];
    try {
      if (value != null) {
        value = value.trim(); // Remove leading and trailing blanks
        values[0] = value;
        fHtProps.put(fieldId, values);
      } else {
        // raises NullPointerException if key null
        fHtProps.remove(fieldId); 
      }
    } catch (NullPointerException e) {
      // Ignore
    }
  }

  /**
   * The trim loop skips null elements, which are stored as null; a null array removes the key.
   */
  public void setValues(String fieldId, String[] values) {
    try {
      if (values != null) {
        // Remove leading/trailing from each occurence
        for (int i = 0; i < values.length; i++) {
          if (values[i] != null) {
            values[i] = values[i].trim();
          }
        }

        fHtProps.put(fieldId, values);
      } else {
        // raises NullPointerException if key null
        fHtProps.remove(fieldId); 
      }
    }
    catch (NullPointerException e) {
      // Ignore
    }
  }

  /**
   * Returns the stored array itself, so edits to it change the form; a non-array entry fails the
   * cast.
   */
  public String[] getValues(String fieldId) {
     return (String[])fHtProps.get(fieldId);
  }

  public ImageButtonData getImageButtonData(String fieldId) {
    ImageButtonData imgData = (ImageButtonData)fHtProps.get(fieldId);
    // A missing button yields a new empty ImageButtonData, which is not saved back.
    if (imgData == null) {
      imgData = new ImageButtonData();
    }
    return imgData;
  }

  public void setImageButtonData(String fieldId, ImageButtonData data) {
    try {
      if (data != null) {
        fHtProps.put(fieldId, data);
      } else {
        // raises NullPointerException if key null
        fHtProps.remove(fieldId); 
      }
    } catch (NullPointerException e) {
      // Ignore
    }
  }

  protected void resetValues() {
    fHtProps.clear();
  }

  // Message maintenance
  public String getMessage(String fieldId) {
    String strOut = null;
    if (fieldId != null && fieldId.length() > 0) {
      // Reading the message clears it: only the first getMessage with the id passed to setMessage
      // returns the text, and later calls return null.
      if ((_strMsgFld != null) && (fieldId.compareTo(_strMsgFld) == 0)) {
        strOut = _strMessage;
        _strMsgFld = null;
        _strMessage = null;
      } else {
        // true == "not in list, leave it alone"
      }
    }
    return strOut;
  }

  public void setMessage(String fieldId, String strMessage) {
    _strMsgFld = fieldId; 
    _strMessage = strMessage;
  }

  public void setFormName(String name) {
    _strFormName = name;
  }

  public String getFormName() {
    return _strFormName;
  }

  private String traceStrings(String[] strAry) {
    // Builds {"a","b",} for {"a","b"}: each element is quoted with a comma after it, and null or
    // empty input gives {}.
    String strOut = "{";
    if (strAry != null && strAry.length > 0) {
      for (int i = 0 ; i < strAry.length ; i++) {
        strOut += "\"" + strAry[i] + "\",";
      }
    }
    strOut += "}";
    return strOut;
  }

  /**
   * An entry that is not a String array prints as one value; values print last to first.
   */
  public String trace() {
    StringBuffer sb = new StringBuffer();
    sb.append("\r\n<br>" + 
      "  Form " + this.getClass().getName()  + " data { <br>\r\n ");
    // Step through the Field props
    Enumeration eProps = fHtProps.keys();
    while (eProps.hasMoreElements()) {
      String element = (String)eProps.nextElement();
      // Non-array entries such as ImageButtonData are wrapped as one String, so the loop below can
      // print them.
      String[] fieldData = fHtProps.get(element) instanceof String[] ? (String[])fHtProps.get(element)
              : new String[] { String.valueOf(fHtProps.get(element)) };
      sb.append("    [" + element + "] = {");
      for(int index = (fieldData.length - 1) ; index >= 0 ; index--) {
        sb.append("[" + fieldData[index] + "] ");
      }
      sb.append("}<br>\r\n");
    }

    sb.append("}<br>\r\n ");
    return sb.toString();
  }

   public String getValuesString() {
    StringBuffer sb = new StringBuffer();
    // Step through the Field props
    Enumeration eProps = fHtProps.keys();
    while (eProps.hasMoreElements()) {
      // Keys are cast to String, so a non-String key added through setObjectValue would throw
      // ClassCastException here.
      String element = (String)eProps.nextElement();
      String[] fieldData = fHtProps.get(element) instanceof String[] ? (String[])fHtProps.get(element)
              : new String[] { String.valueOf(fHtProps.get(element)) };
      sb.append(element + "=[");
      // Quotes each value and puts a space only between values, so {"a","b"} gives "key=['b' 'a']
      // ".
      for(int index = (fieldData.length - 1) ; index >= 0 ; index--) {
        sb.append("'" + fieldData[index] + "'");
        if (index > 0) {
          sb.append(" ");
        }
      }
      sb.append("] ");
    }

    return sb.toString();
  }

  public WebIntProgramCall getProgramCallCommand() {
    return _pgmcallCmd;
  }
   
  public void setProgramCallCommand(WebIntProgramCall pgmCallCmd) {
    _pgmcallCmd = pgmCallCmd;
  }

  public AS400 getAS400Object() {
    return _as400;
  }
   
  public void setAS400Object(AS400 as400Obj) {
    _as400 = as400Obj;
  }

  public String getMsgFld() {
    return _strMsgFld;
  }

  /**
   * Returns the live table, so callers can add or remove entries directly.
   */
  public Hashtable getValuesTable() {
    return fHtProps;
  }

  /**
   * Any key and value are stored unchanged. A null value removes the key, and the
   * NullPointerException from a null key is caught and ignored.
   */
  public void setObjectValue(Object key, Object value) {
    try {
      if (value != null) {
        fHtProps.put(key, value);
      } else {
        fHtProps.remove(key); 
      }
    } catch (NullPointerException e) {
      // Ignore
    }
  }

  protected Hashtable fHtProps = new Hashtable();
  protected String _strFormName = "";
  protected String _strMsgFld = null;
  protected String _strMessage = null;
  /**
   * These fields are transient, so serialization skips them and they read as null after the form
   * is restored.
   */
  protected transient WebIntProgramCall _pgmcallCmd = null;
  private transient AS400 _as400 = null;
}
