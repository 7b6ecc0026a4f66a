// Stand-in for the host programs on the IBM i, which can't be had here. It keeps the directory of
// persons in memory while the server runs.
package host;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

import java.util.HashMap;
import java.util.Map;

public class StandInHost {

    private static final String[] PERSON_FIELDS = { "PID", "PLAST", "PFIRST", "PEMAIL", "PMNGR", "PPWD", "PIMAGE",
            "PTITLE", "PJOB", "PEMPNBR", "PPHONE", "PFAX", "PPAGER", "PSTREET", "PCITY", "PPROV", "PCOUNTRY", "PTYPE",
            "PMNGRID" };

    private static final Map<String, Map<String, Object>> persons = new HashMap<String, Map<String, Object>>();

    /**
     * Runs the named program on the record; false when the host has no such program.
     */
    public static boolean call(String program, ProgramCallRecord record) {
        if ("register".equals(program)) {
            register(record);
            return true;
        }
        return false;
    }

    /**
     * Stores the person in register.info unless its PID is already registered.
     */
    private static synchronized void register(ProgramCallRecord record) {
        String pid = (String)record.getValue("register.info.PID");
        if (persons.containsKey(pid)) {
            record.setValue("register.forward", "USEREXISTS");
            record.setValue("register.message", "USEREXISTS");
            return;
        }
        Map<String, Object> person = new HashMap<String, Object>();
        for (String field : PERSON_FIELDS) {
            person.put(field, record.getValue("register.info." + field));
        }
        persons.put(pid, person);
        record.setValue("register.forward", "REGISTEROK");
        record.setValue("register.message", "");
    }
}
