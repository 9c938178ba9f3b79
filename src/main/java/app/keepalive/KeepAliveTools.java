/*
 * Keeps the keep-alive entries as a JSON array in one file on external storage, reading and
 * parsing it with Gson on every call. addKeepAlive removes every type 0 entry before appending the
 * new one, so at most one type 0 entry remains afterwards. addUniqueKeepAlive appends only when no
 * stored type 1 entry's service name contains the new name. Both end in saveKeepAliveList, which
 * appends to the list and writes the whole list out, and loadKeepAliveList reads it back.
 */
package app.keepalive;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.keepalive.model.KeepAliveData;
import app.keepalive.model.KeepAliveResult;

/**
 * 保活配置增加与查询工具
 */
public class KeepAliveTools {

    /**
     * 增加area broadcast保活
     */
    public static KeepAliveResult addKeepAlive(KeepAliveData    keepAliveData){
        Gson gson = new Gson();
        // Clears the name, so entries stored through this path always carry an empty service name.
        keepAliveData.setServiceName("");
        String keepAliveFile = FileUtils.readFile("/sdcard/keepalive/keepalive.txt");
        // Gson yields null for null or empty text, which the check below and saveKeepAliveList
        // both handle.
        List<KeepAliveData> localKeepAliveDatas = gson.fromJson(keepAliveFile, new TypeToken<List<KeepAliveData>>() {}.getType());
        //删除本地列表中的所有areaReceiver类型
        if(localKeepAliveDatas!=null&&localKeepAliveDatas.size()>0){
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removal inside a for-each loop would raise.
            Iterator<KeepAliveData> iterator = localKeepAliveDatas.iterator();
            while (iterator.hasNext()){
                KeepAliveData keepAliveDataItem = iterator.next();
                if(keepAliveDataItem.getType()==0){
                    iterator.remove();
                }
            }
        }
        return saveKeepAliveList(keepAliveData, localKeepAliveDatas, gson);
    }

    /**
     * 增加唯一一个服务保活
     */
    public static KeepAliveResult addUniqueKeepAlive(KeepAliveData keepAliveData){
        Gson gson = new Gson();
        String keepAliveFile = FileUtils.readFile("/sdcard/keepalive/keepalive.txt");
        List<KeepAliveData> localKeepAliveDatas = gson.fromJson(keepAliveFile, new TypeToken<List<KeepAliveData>>() {}.getType());
        //本地列表中已有包含该服务名的服务保活时不再添加
        if(localKeepAliveDatas!=null&&localKeepAliveDatas.size()>0){
            boolean isHave = false;
            for (int i = 0; i < localKeepAliveDatas.size(); i++) {
                // A repeat needs a stored type 1 entry with a non-empty name containing the new
                // name as a substring; for example, stored "a.PushService" and new "PushService"
                // count as a repeat.
                if(localKeepAliveDatas.get(i).getServiceName()!=null&&!localKeepAliveDatas.get(i).getServiceName().equals("")
                        &&(localKeepAliveDatas.get(i).getType()==1)
                        &&localKeepAliveDatas.get(i).getServiceName().contains(keepAliveData.getServiceName())){
                    isHave = true;
                    break;
                }
            }
            if(!isHave){
                return saveKeepAliveList(keepAliveData,localKeepAliveDatas,gson);
            }else {
                return KeepAliveResult.KL_SERVICE_REPEAT;
            }
        }else {
            // With no stored entries, the list written out holds only the new entry.
            return saveKeepAliveList(keepAliveData,null,gson);
        }
    }

    /**
     * Appends to the passed list in place, creating it when null, and makes the directory (one
     * level) and the file when they are missing. A failure to create the file is only logged; the
     * return value depends on the write alone.
     */
    public static KeepAliveResult saveKeepAliveList(KeepAliveData keepAliveData,List<KeepAliveData> localKeepAliveDatas,Gson gson){
        if(localKeepAliveDatas==null){
            localKeepAliveDatas = new ArrayList<>();
        }
        localKeepAliveDatas.add(keepAliveData);
        File keepAliveFilePath = new File("/sdcard/keepalive/");
        if (!keepAliveFilePath.exists()) {
            keepAliveFilePath.mkdir();
        }
        File keepAliveFile = new File("/sdcard/keepalive/keepalive.txt");
        if (!keepAliveFile.exists()) {
            try {
                keepAliveFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("FKeepAliveTools", "errMeg:" + e.getMessage());
            }
        }
        // Serializes the full list, the old entries plus the new one, each time.
        boolean isFileWriteSuccess = FileUtils.writeFile("/sdcard/keepalive/keepalive.txt",gson.toJson(localKeepAliveDatas), false);
        if(!isFileWriteSuccess){
            return KeepAliveResult.KL_FILE_WRITE_ERR;
        }
        return KeepAliveResult.EXEU_COMPLETE;
    }

    /**
     * 查询
     */
    public static List<KeepAliveData> loadKeepAliveList() {
        Gson gson = new Gson();
        String keepAliveFile = FileUtils.readFile("/sdcard/keepalive/keepalive.txt");
        List<KeepAliveData> keepAliveDatas = gson.fromJson(keepAliveFile, new TypeToken<List<KeepAliveData>>() {}.getType());
        return keepAliveDatas;
    }
}
