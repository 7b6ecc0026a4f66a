/*
 * Typed record for the register call, whose person data goes through one nested struct used for
 * both input and output. The constructor creates that struct under the prefix "register.info",
 * then initInput writes an empty string to each of its eighteen text fields and zero to the
 * employee number. Callers fill fields through getInfo() before the call and can read forward,
 * message and the struct's fields afterwards.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.connector2.iseries.pgmcall.ProgramCallStruct;

import java.math.BigDecimal;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_register extends ProgramCallRecord
{ 
    public ProgramRecord_register() {
        // Order matters: initInput calls getInfo(), which would return null and throw
        // NullPointerException if the struct were not created first.
        _info_Struct = new Person_Struct_inputoutput(this,this,_strParentField + ".info");
        initInput(); 
    }
    
    /**
     * Resets all nineteen struct fields, so calling it again clears the record for reuse.
     */
    public void initInput () {
        // Each call goes through getInfo(), the same struct instance, so the writes land under
        // keys such as "register.info.PID".
        getInfo().setPID( "" );
        getInfo().setPLAST( "" );
        getInfo().setPFIRST( "" );
        getInfo().setPEMAIL( "" );
        getInfo().setPMNGR( "" );
        getInfo().setPPWD( "" );
        getInfo().setPIMAGE( "" );
        getInfo().setPTITLE( "" );
        getInfo().setPJOB( "" );
        // PEMPNBR is the only numeric field, so it gets a BigDecimal zero; a String here would not
        // match the getter's BigDecimal cast.
        getInfo().setPEMPNBR( new BigDecimal("0") );
        getInfo().setPPHONE( "" );
        getInfo().setPFAX( "" );
        getInfo().setPPAGER( "" );
        getInfo().setPSTREET( "" );
        getInfo().setPCITY( "" );
        getInfo().setPPROV( "" );
        getInfo().setPCOUNTRY( "" );
        getInfo().setPTYPE( "" );
        getInfo().setPMNGRID( "" );
    }
    



    /**
     * Always returns the instance made in the constructor, never a new one.
     */
    public Person_Struct_inputoutput getInfo()
    {
        return _info_Struct;
    }

    /**
     * This initializer runs before the constructor body, so the struct assigned there is kept.
     */
    private Person_Struct_inputoutput _info_Struct = null;      


    /**
     * Read from the record at "register.forward", outside the info struct.
     */
    public String getForward()
    {
        return (String)getValue(_strParentField + ".forward");
    }



    /**
     * Read from "register.message" as a String; the cast throws ClassCastException for any other
     * stored type.
     */
    public String getMessage()
    {
        return (String)getValue(_strParentField + ".message");
    }


    /**
         * Strongly typed parameter structure class.
     */        
    public  static class Person_Struct_inputoutput extends ProgramCallStruct
    {

        /**
         * The parent record goes to ProgramCallStruct, and the prefix passed in ("register.info"
         * here) starts every key, as in "register.info.PEMAIL".
         */
        public Person_Struct_inputoutput ( ProgramRecord_register ownerRecord, ProgramCallRecord parent, String strParentField )
        {
            super(parent);
            _ownerRecord = ownerRecord;
            _strParentField = strParentField;
        }

        /**
         * Each getter and setter pair uses one identical key, so a value that is set can be read
         * back through its getter at the same indices from getFullIndices.
         */
        public String getPID()
        {
            return (String)getValue(_strParentField + ".PID", getFullIndices());
        }	

        /**
         * Setters pass the indices before the value, unlike the record-level setValue calls, which
         * take only a key and a value.
         */
        public void setPID( String PID )
        {
            setValue(_strParentField + ".PID", getFullIndices(),  PID);
        }

        public String getPLAST()
        {
            return (String)getValue(_strParentField + ".PLAST", getFullIndices());
        }	

        public void setPLAST( String PLAST )
        {
            setValue(_strParentField + ".PLAST", getFullIndices(),  PLAST);
        }

        public String getPFIRST()
        {
            return (String)getValue(_strParentField + ".PFIRST", getFullIndices());
        }	

        public void setPFIRST( String PFIRST )
        {
            setValue(_strParentField + ".PFIRST", getFullIndices(),  PFIRST);
        }

        public String getPEMAIL()
        {
            return (String)getValue(_strParentField + ".PEMAIL", getFullIndices());
        }	

        public void setPEMAIL( String PEMAIL )
        {
            setValue(_strParentField + ".PEMAIL", getFullIndices(),  PEMAIL);
        }

        public String getPMNGR()
        {
            return (String)getValue(_strParentField + ".PMNGR", getFullIndices());
        }	

        public void setPMNGR( String PMNGR )
        {
            setValue(_strParentField + ".PMNGR", getFullIndices(),  PMNGR);
        }

        public String getPPWD()
        {
            return (String)getValue(_strParentField + ".PPWD", getFullIndices());
        }	

        /**
         * Stores the value as given, with no check or transform.
         */
        public void setPPWD( String PPWD )
        {
            setValue(_strParentField + ".PPWD", getFullIndices(),  PPWD);
        }

        public String getPIMAGE()
        {
            return (String)getValue(_strParentField + ".PIMAGE", getFullIndices());
        }	

        public void setPIMAGE( String PIMAGE )
        {
            setValue(_strParentField + ".PIMAGE", getFullIndices(),  PIMAGE);
        }

        public String getPTITLE()
        {
            return (String)getValue(_strParentField + ".PTITLE", getFullIndices());
        }	

        public void setPTITLE( String PTITLE )
        {
            setValue(_strParentField + ".PTITLE", getFullIndices(),  PTITLE);
        }

        public String getPJOB()
        {
            return (String)getValue(_strParentField + ".PJOB", getFullIndices());
        }	

        public void setPJOB( String PJOB )
        {
            setValue(_strParentField + ".PJOB", getFullIndices(),  PJOB);
        }

        /**
         * Cast to BigDecimal; if something else is stored at this key, ClassCastException is
         * thrown.
         */
        public BigDecimal getPEMPNBR()
        {
            return (BigDecimal)getValue(_strParentField + ".PEMPNBR", getFullIndices());
        }	

        /**
         * Takes a BigDecimal, matching what initInput stores and what the getter casts to.
         */
        public void setPEMPNBR( BigDecimal PEMPNBR )
        {
            setValue(_strParentField + ".PEMPNBR", getFullIndices(),  PEMPNBR);
        }

        public String getPPHONE()
        {
            return (String)getValue(_strParentField + ".PPHONE", getFullIndices());
        }	

        public void setPPHONE( String PPHONE )
        {
            setValue(_strParentField + ".PPHONE", getFullIndices(),  PPHONE);
        }

        public String getPFAX()
        {
            return (String)getValue(_strParentField + ".PFAX", getFullIndices());
        }	

        public void setPFAX( String PFAX )
        {
            setValue(_strParentField + ".PFAX", getFullIndices(),  PFAX);
        }

        public String getPPAGER()
        {
            return (String)getValue(_strParentField + ".PPAGER", getFullIndices());
        }	

        public void setPPAGER( String PPAGER )
        {
            setValue(_strParentField + ".PPAGER", getFullIndices(),  PPAGER);
        }

        public String getPSTREET()
        {
            return (String)getValue(_strParentField + ".PSTREET", getFullIndices());
        }	

        public void setPSTREET( String PSTREET )
        {
            setValue(_strParentField + ".PSTREET", getFullIndices(),  PSTREET);
        }

        public String getPCITY()
        {
            return (String)getValue(_strParentField + ".PCITY", getFullIndices());
        }	

        public void setPCITY( String PCITY )
        {
            setValue(_strParentField + ".PCITY", getFullIndices(),  PCITY);
        }

        public String getPPROV()
        {
            return (String)getValue(_strParentField + ".PPROV", getFullIndices());
        }	

        public void setPPROV( String PPROV )
        {
            setValue(_strParentField + ".PPROV", getFullIndices(),  PPROV);
        }

        public String getPCOUNTRY()
        {
            return (String)getValue(_strParentField + ".PCOUNTRY", getFullIndices());
        }	

        public void setPCOUNTRY( String PCOUNTRY )
        {
            setValue(_strParentField + ".PCOUNTRY", getFullIndices(),  PCOUNTRY);
        }

        public String getPTYPE()
        {
            return (String)getValue(_strParentField + ".PTYPE", getFullIndices());
        }	

        public void setPTYPE( String PTYPE )
        {
            setValue(_strParentField + ".PTYPE", getFullIndices(),  PTYPE);
        }

        public String getPMNGRID()
        {
            return (String)getValue(_strParentField + ".PMNGRID", getFullIndices());
        }	

        public void setPMNGRID( String PMNGRID )
        {
            setValue(_strParentField + ".PMNGRID", getFullIndices(),  PMNGRID);
        }


        private ProgramCallRecord _parentPgmCallRecord = null;
        /**
         * Overwritten in the constructor, because field initializers run before the constructor
         * body.
         */
        private String _strParentField = "";
        /**
         * Holds the owning record, the constructor's first argument.
         */
        final ProgramRecord_register _ownerRecord;
        
    }


	/**
	 * Set before the constructor body runs, so the "register.info" prefix built there is complete.
	 */
	private String _strParentField = "register";
 
}
