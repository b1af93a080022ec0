package in.evrolor.dbhelper;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import in.evrolor.model.NotificationMsg;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

/**
 * Generates the ORMLite configuration file; run its main method to regenerate it.
 */
public class OrmliteDatabaseConfigUtil extends OrmLiteConfigUtil {

    /**
     * Classes to be written to the configuration file.
     */
    private static final Class<?>[] classes = new Class[] {
            NotificationMsg.class,

    };


    /**
     * The path is relative to the working directory, so run this from the project root. An
     * existing file is deleted first so the config file is written fresh.
     */
    public static void main(String[] args) throws IOException, SQLException {
        String fileName = System.getProperty("user.dir") + "/app/src/main/res/raw/ormlite_config.txt";
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
            file = new File(fileName);
        }
        writeConfigFile(file, classes);
    }
}
