/*
 * Builds the parameter record for a program call that updates one person's profile. The
 * constructor creates a nested input struct whose fields live under the path "update.info".
 * initInput then sets every input field to a blank string or zero, so none is unset before the
 * caller fills in real values through getInfo(). After the call, getForward and getMessage read
 * the outputs stored under "update.forward" and "update.message". The prefix in _strParentField
 * ties the input paths and the output paths to the same record.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.connector2.iseries.pgmcall.ProgramCallStruct;

import java.math.BigDecimal;

// Record wrapper class for program update
public class ProgramRecord_update extends ProgramCallRecord {

  // The type classes
  public class Person_Struct_input extends ProgramCallStruct {

    /**
     * Each setter writes one field at the prefix plus its name. With the prefix "update.info",
     * this writes "update.info.PID", passing the struct's own indices from getFullIndices().
     */
    public void setPID(String pid) {
      setValue(_strParentField + ".PID", getFullIndices(), pid);
    }

    public void setPLAST(String last) {
      setValue(_strParentField + ".PLAST", getFullIndices(), last);
    }

    public void setPFIRST(String first) {
      setValue(_strParentField + ".PFIRST", getFullIndices(), first);
    }

    public void setPEMAIL(String email) {
      setValue(_strParentField + ".PEMAIL", getFullIndices(), email);
    }

    public void setPMNGR(String mngr) {
      setValue(_strParentField + ".PMNGR", getFullIndices(), mngr);
    }

    public void setPPWD(String pwd) {
      setValue(_strParentField + ".PPWD", getFullIndices(), pwd);
    }

    public void setPIMAGE(String image) {
      setValue(_strParentField + ".PIMAGE", getFullIndices(), image);
    }

    public void setPTITLE(String title) {
      setValue(_strParentField + ".PTITLE", getFullIndices(), title);
    }

    public void setPJOB(String job) {
      setValue(_strParentField + ".PJOB", getFullIndices(), job);
    }

    /**
     * The employee number is the one numeric field, so it takes a BigDecimal instead of a String.
     */
    public void setPEMPNBR(BigDecimal empnbr) {
      setValue(_strParentField + ".PEMPNBR", getFullIndices(), empnbr);
    }

    public void setPPHONE(String phone) {
      setValue(_strParentField + ".PPHONE", getFullIndices(), phone);
    }

    public void setPFAX(String fax) {
      setValue(_strParentField + ".PFAX", getFullIndices(), fax);
    }

    public void setPPAGER(String pager) {
      setValue(_strParentField + ".PPAGER", getFullIndices(), pager);
    }

    public void setPSTREET(String street) {
      setValue(_strParentField + ".PSTREET", getFullIndices(), street);
    }

    public void setPCITY(String city) {
      setValue(_strParentField + ".PCITY", getFullIndices(), city);
    }

    public void setPPROV(String prov) {
      setValue(_strParentField + ".PPROV", getFullIndices(), prov);
    }

    public void setPCOUNTRY(String country) {
      setValue(_strParentField + ".PCOUNTRY", getFullIndices(), country);
    }

    public void setPTYPE(String type) {
      setValue(_strParentField + ".PTYPE", getFullIndices(), type);
    }

    public void setPMNGRID(String mngrid) {
      setValue(_strParentField + ".PMNGRID", getFullIndices(), mngrid);
    }

    /**
     * The prefix passed here starts every field path the setters write. The parent record goes to
     * the superclass.
     */
    public Person_Struct_input(ProgramCallRecord parent, String strParentField) {
      super(parent);
      _parentPgmCallRecord = null;
      _strParentField = "";
      _strParentField = strParentField;
    }

    private ProgramCallRecord _parentPgmCallRecord;
    private String _strParentField;
  }
  // end of type classes

  // The parameters classes
  public void initInput() {
    getInfo().setPID("");
    getInfo().setPLAST("");
    getInfo().setPFIRST("");
    getInfo().setPEMAIL("");
    getInfo().setPMNGR("");
    getInfo().setPPWD("");
    getInfo().setPIMAGE("");
    getInfo().setPTITLE("");
    getInfo().setPJOB("");
    // This field is numeric, so its default is BigDecimal zero rather than a blank string.
    getInfo().setPEMPNBR(new BigDecimal("0"));
    getInfo().setPPHONE("");
    getInfo().setPFAX("");
    getInfo().setPPAGER("");
    getInfo().setPSTREET("");
    getInfo().setPCITY("");
    getInfo().setPPROV("");
    getInfo().setPCOUNTRY("");
    getInfo().setPTYPE("");
    getInfo().setPMNGRID("");
  }

  /**
   * Returns the struct made in the constructor, so callers change this record's input directly.
   */
  public Person_Struct_input getInfo() {
    return _info_Struct;
  }
  // end of parameters

  // Output for forward
  public String getForward() {
    // The value is cast to String, so anything else stored at "update.forward" would throw
    // ClassCastException.
    return (String)getValue(_strParentField + ".forward");
  }
  public String getMessage() {
    return (String)getValue(_strParentField + ".message");
  }
  // end of output

  private Person_Struct_input _info_Struct = null;
  /**
   * Changing this prefix moves every path: inputs become prefix + ".info." + name, and outputs
   * become prefix + ".forward" or prefix + ".message".
   */
  private String _strParentField = "update";

  public ProgramRecord_update() {
    // Field initializers run before this body, so the prefix is already "update" here. The struct
    // must exist before initInput, which reaches it through getInfo().
    _info_Struct = new Person_Struct_input(this, _strParentField + ".info");
    initInput();
  }
}
