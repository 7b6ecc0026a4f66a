/*
 * Typed record for the getperson call: the caller sets the id input, stored at "getperson.id", and
 * after the call reads the allowchange string from the record and the person fields through a
 * nested struct. The constructor builds that struct with the prefix "getperson.info" before
 * clearing inputs, and getInfo returns that same instance every time.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.connector2.iseries.pgmcall.ProgramCallStruct;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_getperson extends ProgramCallRecord
{ 
    public ProgramRecord_getperson() {
        // Needs _strParentField already set; instance field initializers run before this body, so
        // the prefix here is "getperson.info".
        _info_Struct = new Profile_Struct_output(this,this,_strParentField + ".info");
        initInput(); 
    }
    
    public void initInput () {
        setId( "" );
    }
    



      public void setId( String id )
      {
          setValue(_strParentField + ".id", id);
      }



    public Profile_Struct_output getInfo()
    {
        return _info_Struct;
    }

    /**
     * This null initializer runs before the constructor body, so it does not overwrite the struct
     * assigned there.
     */
    private Profile_Struct_output _info_Struct = null;      

    /**
     * Strongly typed parameter structure class.
     */        
    public  static class Profile_Struct_output extends ProgramCallStruct
    {

        public Profile_Struct_output ( ProgramRecord_getperson ownerRecord, ProgramCallRecord parent, String strParentField )
        {
            super(parent);
            _ownerRecord = ownerRecord;
            _strParentField = strParentField;
        }

        public String getId()
        {
            // Each getter joins the prefix and the field name, so "getperson.info" + ".id" becomes
            // "getperson.info.id", and casts the value to String, which throws ClassCastException
            // if another type is stored there.
            return (String)getValue(_strParentField + ".id", getFullIndices());
        }



        public String getFullname()
        {
            return (String)getValue(_strParentField + ".fullname", getFullIndices());
        }



        public String getJob()
        {
            return (String)getValue(_strParentField + ".job", getFullIndices());
        }



        public String getPhone()
        {
            return (String)getValue(_strParentField + ".phone", getFullIndices());
        }



        public String getEmail()
        {
            return (String)getValue(_strParentField + ".email", getFullIndices());
        }



        public String getStreet()
        {
            return (String)getValue(_strParentField + ".street", getFullIndices());
        }



        public String getManager()
        {
            return (String)getValue(_strParentField + ".manager", getFullIndices());
        }



        public String getImage()
        {
            return (String)getValue(_strParentField + ".image", getFullIndices());
        }



        public String getManagerlink()
        {
            return (String)getValue(_strParentField + ".managerlink", getFullIndices());
        }



        private ProgramCallRecord _parentPgmCallRecord = null;
        private String _strParentField = "";
        final ProgramRecord_getperson _ownerRecord;
        
    }

    /**
     * Read from the record itself at "getperson.allowchange", not from the info struct.
     */
    public String getAllowchange()
    {
        return (String)getValue(_strParentField + ".allowchange");
    }


	private String _strParentField = "getperson";
 
}
