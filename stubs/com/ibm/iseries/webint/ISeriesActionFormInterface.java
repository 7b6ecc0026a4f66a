// Stand-in for the form interface of IBM's web-interaction runtime, which can't be had here.
package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;

import java.util.Hashtable;

public interface ISeriesActionFormInterface {

    String[] getValues(String name);

    void setValues(String name, String[] values);

    void setValue(String name, String value);

    void setObjectValue(Object name, Object value);

    Hashtable getValuesTable();

    String getValuesString();

    String trace();

    String getMessage(String fldName);

    void setMessage(String fldName, String message);

    String getMsgFld();

    String getFormName();

    void setFormName(String strFormName);

    WebIntProgramCall getProgramCallCommand();

    void setProgramCallCommand(WebIntProgramCall pgmcallCmd);

    AS400 getAS400Object();

    void setAS400Object(AS400 as400);
}
