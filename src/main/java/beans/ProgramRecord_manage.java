/*
 * Typed record for the manage call: uid and op are inputs under "manage.uid" and "manage.op", both
 * set to empty strings on construction, while forward and fullname are read from the record and
 * the person's fields through a nested read-only struct. The struct is created once in the
 * constructor with the prefix "manage.person", and getPerson always returns that instance.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.connector2.iseries.pgmcall.ProgramCallStruct;

import java.math.BigDecimal;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_manage extends ProgramCallRecord
{ 
    public ProgramRecord_manage() {
        // Field initializers have already run, so _strParentField is "manage" here; this also runs
        // before initInput, although initInput does not touch the struct.
        _person_Struct = new Person_Struct_output(this,this,_strParentField + ".person");
        initInput(); 
    }
    
    /**
     * Public, so calling it again later resets both inputs to empty strings.
     */
    public void initInput () {
        setUid( "" );
        setOp( "" );
    }
    



      public void setUid( String uid )
      {
          setValue(_strParentField + ".uid", uid);
      }



      /**
       * No check is made on op; any string is stored as given.
       */
      public void setOp( String op )
      {
          setValue(_strParentField + ".op", op);
      }



    public String getForward()
    {
        return (String)getValue(_strParentField + ".forward");
    }



    public Person_Struct_output getPerson()
    {
        return _person_Struct;
    }

    /**
     * The null initializer runs before the constructor body, so it does not undo the assignment
     * made there.
     */
    private Person_Struct_output _person_Struct = null;      

    /**
     * Strongly typed parameter structure class.
     */        
    public  static class Person_Struct_output extends ProgramCallStruct
    {

        /**
         * Hands the parent record to ProgramCallStruct and keeps the prefix used to build every
         * key, so "manage.person" + ".PID" gives "manage.person.PID".
         */
        public Person_Struct_output ( ProgramRecord_manage ownerRecord, ProgramCallRecord parent, String strParentField )
        {
            super(parent);
            _ownerRecord = ownerRecord;
            _strParentField = strParentField;
        }

        /**
         * Each String getter casts the stored value, so a value of another type throws
         * ClassCastException.
         */
        public String getPID()
        {
            return (String)getValue(_strParentField + ".PID", getFullIndices());
        }



        public String getPLAST()
        {
            return (String)getValue(_strParentField + ".PLAST", getFullIndices());
        }



        public String getPFIRST()
        {
            return (String)getValue(_strParentField + ".PFIRST", getFullIndices());
        }



        public String getPEMAIL()
        {
            return (String)getValue(_strParentField + ".PEMAIL", getFullIndices());
        }



        public String getPMNGR()
        {
            return (String)getValue(_strParentField + ".PMNGR", getFullIndices());
        }



        public String getPPWD()
        {
            return (String)getValue(_strParentField + ".PPWD", getFullIndices());
        }



        public String getPIMAGE()
        {
            return (String)getValue(_strParentField + ".PIMAGE", getFullIndices());
        }



        public String getPTITLE()
        {
            return (String)getValue(_strParentField + ".PTITLE", getFullIndices());
        }



        public String getPJOB()
        {
            return (String)getValue(_strParentField + ".PJOB", getFullIndices());
        }



        /**
         * The only numeric field, so it is cast to BigDecimal rather than String.
         */
        public BigDecimal getPEMPNBR()
        {
            return (BigDecimal)getValue(_strParentField + ".PEMPNBR", getFullIndices());
        }



        public String getPPHONE()
        {
            return (String)getValue(_strParentField + ".PPHONE", getFullIndices());
        }



        public String getPFAX()
        {
            return (String)getValue(_strParentField + ".PFAX", getFullIndices());
        }



        public String getPPAGER()
        {
            return (String)getValue(_strParentField + ".PPAGER", getFullIndices());
        }



        public String getPSTREET()
        {
            return (String)getValue(_strParentField + ".PSTREET", getFullIndices());
        }



        public String getPCITY()
        {
            return (String)getValue(_strParentField + ".PCITY", getFullIndices());
        }



        public String getPPROV()
        {
            return (String)getValue(_strParentField + ".PPROV", getFullIndices());
        }



        public String getPCOUNTRY()
        {
            return (String)getValue(_strParentField + ".PCOUNTRY", getFullIndices());
        }



        public String getPTYPE()
        {
            return (String)getValue(_strParentField + ".PTYPE", getFullIndices());
        }



        public String getPMNGRID()
        {
            return (String)getValue(_strParentField + ".PMNGRID", getFullIndices());
        }



        private ProgramCallRecord _parentPgmCallRecord = null;
        /**
         * Replaced in the constructor, because this initializer runs first.
         */
        private String _strParentField = "";
        final ProgramRecord_manage _ownerRecord;
        
    }

    /**
     * Read from the record at "manage.fullname", not from the person struct.
     */
    public String getFullname()
    {
        return (String)getValue(_strParentField + ".fullname");
    }


	private String _strParentField = "manage";
 
}
