/*
 * Typed record for the search call: last, first, phone and email are inputs under keys prefixed
 * "search", each cleared on construction, and forward and msg are read back as strings.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_search extends ProgramCallRecord
{ 
	public ProgramRecord_search() {
        
        initInput(); 
    }
  	
  	/**
  	 * Clears all four criteria, so any the caller leaves unset stay empty strings.
  	 */
  	public void initInput () {
        setLast( "" );
        setFirst( "" );
        setPhone( "" );
        setEmail( "" );
    }



      public void setLast( String last )
      {
          setValue(_strParentField + ".last", last);
      }



      public void setFirst( String first )
      {
          setValue(_strParentField + ".first", first);
      }



      public void setPhone( String phone )
      {
          setValue(_strParentField + ".phone", phone);
      }



      public void setEmail( String email )
      {
          setValue(_strParentField + ".email", email);
      }



    public String getForward()
    {
        return (String)getValue(_strParentField + ".forward");
    }



    public String getMsg()
    {
        return (String)getValue(_strParentField + ".msg");
    }


	private String _strParentField = "search";
 
}
