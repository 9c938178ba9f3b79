/*
 * Holds one static list of PersonInfo entries shared process-wide; clearTasks empties that same
 * list in place.
 */
package app.popup;

import app.consign.ticket.PersonInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskCache {
    public static List<PersonInfo> tasks;

    static {
        tasks = new ArrayList<>();
    }

    // 返回task列表
    public static List<PersonInfo> getTasks() {
        return tasks;
    }

    // 清除任务列表
    public static void clearTasks() {
        tasks.clear();
    }
}
