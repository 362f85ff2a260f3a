/*
 * Keeps users in one XML file per day under the given folder, named by UserXmlWriter.fileNameFor
 * (5 March 2024 gives "u-2024-03-05.xml"). recordAdd reads that day's file, appends the user and
 * rewrites the whole file. getUserList reads every day file in name order into one list. Both go
 * through read, where one UserXmlParser feeds every parsed user into a single UserList.
 */
package services;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

import app.access.UserList;
import app.access.UserRecord;
import app.access.UserXmlParser;
import app.access.UserXmlWriter;
import app.util.StringUtils;

/**
 * The users added on this device, saved day by day as XML files ("u-yyyy-MM-dd.xml") in the
 * app's files folder.
 */
public class SessionStore {
    private File directory;
    private String adminId;

    public SessionStore(File directory) {
        this.directory = directory;
    }

    /**
     * Gives the user the date and saves it with the other users of that day.
     */
    public void recordAdd(UserRecord user, Date date) {
        // The date must be set first: UserXmlTest shows writeXml leaving out users with no date or
        // with another day, so the new user must carry this date to be written.
        user.setDate(date);
        File file = new File(this.directory, UserXmlWriter.fileNameFor(date));
        // Passing null when the day has no file yet makes read return an empty list, so the first
        // user of a day starts a new file.
        UserList users = read(file.exists() ? new File[] {file} : null);
        users.add(user);
        String xml = new UserXmlWriter().writeXml(users, date);
        try {
            // The day's file is overwritten whole. A failed write becomes an unchecked
            // IllegalStateException rather than being ignored.
            Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save the users", e);
        }
    }

    /**
     * Every saved user, day by day.
     */
    public UserList getUserList() {
        // listFiles gives null when the folder cannot be listed, and read turns that into an empty
        // list.
        return read(this.directory.listFiles((dir, name) -> name.startsWith("u-") && name.endsWith(".xml")));
    }

    private UserList read(File[] files) {
        UserList users = new UserList();
        if (files != null) {
            // Sorting by path also sorts by day, because the zero-padded year-month-day in the
            // names orders the same way as text.
            Arrays.sort(files);
            UserXmlParser parser = new UserXmlParser();
            parser.setUsers(users);
            for (File file : files) {
                try (InputStream in = new FileInputStream(file)) {
                    parser.parse(in);
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot read " + file.getName(), e);
                }
            }
        }
        return users;
    }

    public boolean hasAdminId() {
        return StringUtils.hasText(this.adminId);
    }

    public String getAdminId() {
        return this.adminId;
    }
}
