/*
 * Keeps code-to-text dictionaries in one static concurrent map keyed by dictionary type code.
 * startLoading creates a fresh thread pool and resets the counter. It then fills the local
 * dictionaries on the calling thread from paired string-array resources and submits one task for
 * each remote, bill and network type code. Each task fetches its list only if the type is not
 * already cached, then counts itself. When the count reaches the total number of type codes, the
 * pool shuts down and a "base_code_load_end" broadcast tells listeners the round has ended.
 * getCodeList, findLabel and findCode read the cached lists.
 */
package app.popup;

import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import fleet.model.TextValue;
import app.network.request.CodeOptionListRequest;
import app.toast.BroadcastUtil;
import app.transport.api.CodeOptionsRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DictionaryLoader {

    /**
     * Counts the tasks finished in the current round. checkAllTasksDone compares it with the total
     * number of submitted type codes.
     */
    public static AtomicInteger completedTasks = new AtomicInteger();
    /**
     * Two threads per processor plus two; for example, a 4-processor device gets 10 threads.
     */
    public static final int poolSize = Runtime.getRuntime().availableProcessors() * 2 + 2;
    /**
     * Null until startLoading runs, and shut down when a round completes. The loaders that submit
     * tasks therefore work only when called through startLoading, which creates a new pool first.
     */
    public static ExecutorService executor = null;

    /**
     * Local and fetched dictionaries share this map. A type code listed both locally and remotely
     * would keep the local list, because remote tasks skip keys that are already present.
     */
    public static Map<String, List<TextValue>> cache = new ConcurrentHashMap<>();


    /**
     * 返回词典缓存对象
     * @return
     */
    public static Map getCache(){
        // Returns the same live map, untyped, so writes through it change what every lookup sees.
        return  cache;
    }

    /**
     * 加载所有的词典
     */
    public static void startLoading(){

        // A new pool for each round, since the previous pool was shut down when its round ended
        // and would reject new tasks.
        executor = Executors.newFixedThreadPool(poolSize);
        // Without this reset a second round would continue from 38 upward, never equal the target
        // exactly, and never shut down or broadcast.
        completedTasks.set(0);

        //加载本地词典（字符串数组资源）
        loadLocalCodes();

        //加载远程词典
        loadRemoteCodes();
        loadBillCodes();

        //加载网络词典
        loadNetworkCodes();

        //加载占位词典
        loadPlaceholderCodes();
    }

    /**
     * 从网络加载词典
     */
    public static void loadNetworkCodes() {

        String[] codes = CodeTables.NETWORK_CODE_TYPES;

        for (String code : codes) {

            executor.submit(new Runnable() {
                @Override
                public void run() {

                    // A type already cached from an earlier round is not fetched again, but its
                    // task still counts toward completion.
                    if (!getCache().containsKey(code)) {
                        // Network dictionaries use CodeOptionsRequest, a different class from the
                        // two CodeOptionListRequest classes used for remote and bill codes.
                        app.transport.api.CodeOptionsRequest request = new CodeOptionsRequest();
                        // The boolean from execute is checked before getResult is read. On false
                        // the type stays absent from the cache, so getCodeList returns null for it
                        // and the next round tries again.
                        if (request.execute(code, null)) {
                            getCache().put(code, request.getResult());
                        }
                    }
                    //总耗时处理任务数量加1
                    taskFinished();
                }
            });
        }
    }

    /**
     * 加载本地词典
     */
    public static void loadLocalCodes() {

        // Runs on the calling thread before any task is submitted and overwrites existing entries,
        // so the local lists are cached by the time startLoading returns.
        for (int i = 0; i < CodeTables.LOCAL_CODE_TYPES.length; i++) {
            String codeType = CodeTables.LOCAL_CODE_TYPES[i];
            String[] codeValues = Global.getContext().getResources().getStringArray(CodeTables.LOCAL_CODE_ARRAYS[i]);
            String[] textValues = Global.getContext().getResources().getStringArray(CodeTables.LOCAL_TEXT_ARRAYS[i]);
            List<TextValue> codeList = new ArrayList<>(codeValues.length);
            // textValues[j] is read for every index of codeValues, so each text array must have at
            // least as many entries as its code array. A shorter one throws
            // ArrayIndexOutOfBoundsException, and extra texts are ignored.
            for (int j = 0; j < codeValues.length; j++) {
                TextValue item = new TextValue();
                item.setValue(codeValues[j]);
                item.setText(textValues[j]);
                codeList.add(item);
            }
            cache.put(codeType, codeList);
        }
    }

    /**
     * 加载远程词典数据
     */
    public static void loadRemoteCodes() {

        String[] codes = CodeTables.REMOTE_CODE_TYPES;

        for (String code : codes) {

            executor.submit(new Runnable() {
                @Override
                public void run() {

                    if (!getCache().containsKey(code)) {
                        // Remote dictionaries use the app.network.request CodeOptionListRequest,
                        // with the same skip-if-cached and count-anyway rule as network tasks.
                        CodeOptionListRequest request = new CodeOptionListRequest();
                        if (request.execute(code, null)) {
                            getCache().put(code, request.getResult());
                        }
                    }

                    //总耗时处理任务数量加1
                    taskFinished();
                }
            });
        }
    }

    /**
     * 加载远程占位词典
     */
    public static void loadPlaceholderCodes() {
        // Because PLACEHOLDER_CODE_TYPES is empty, no task is submitted here and the array adds
        // nothing to the completion target.
        String[] codes = CodeTables.PLACEHOLDER_CODE_TYPES;
        for (String code : codes) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public static void loadBillCodes(){
        String[] codes = CodeTables.BILL_CODE_TYPES;
        for (String code : codes) {

            executor.submit(new Runnable() {
                @Override
                public void run() {

                    if (!getCache().containsKey(code)) {
                        // Bill dictionaries use the CodeOptionListRequest from app.api.request2,
                        // not the one imported at the top.
                        app.api.request2.CodeOptionListRequest request = new app.api.request2.CodeOptionListRequest();
                        if (request.execute(code, null)) {
                            getCache().put(code, request.getResult());
                        }
                    }

                    //总耗时处理任务数量加1
                    taskFinished();
                }
            });
        }
    }

    /**
     * 任务计数器加1
     */
    public static void taskFinished() {

        // The counter is incremented inside checkAllTasksDone, so this must be called exactly once
        // per counted task.
        checkAllTasksDone();
    }

    /**
     * 任务计数器加1，计数达到远程、单据、网络词典与占位词典数量之和时：
     * (1) 停止线程池
     * (2) 发送词典加载结束的广播
     */
    public static void checkAllTasksDone() {
        // incrementAndGet returns a distinct value to each caller, so only one finishing task sees
        // the count equal the target. Shutdown and the broadcast therefore run once per round.
        // Shutdown lets queued tasks finish but accepts no new ones, so it waits for every counted
        // task: with a warm cache the first tasks finish while later ones are still being submitted.
        if (   completedTasks.incrementAndGet() ==(CodeTables.REMOTE_CODE_TYPES.length + CodeTables.BILL_CODE_TYPES.length
                + CodeTables.NETWORK_CODE_TYPES.length + CodeTables.PLACEHOLDER_CODE_TYPES.length)) {
            // With the arrays as declared, the target is 34 remote + 3 bill + 1 network + 0
            // placeholder = 38, so the 38th finished task triggers this branch.
            executor.shutdown();
            // Fires whether or not each fetch succeeded, so receivers must still expect some types
            // to be missing.
            BroadcastUtil.sendAction(Global.getContext(), "base_code_load_end");
        }
    }


    /**
     * 返回指定代码的词典列表对象
     *
     * @param codeType 词典代码
     * @return 词典值列表对象
     */
    public static List<TextValue> getCodeList(String codeType) {
        // Returns null when the type was never loaded or its fetch failed.
        return cache.get(codeType);
    }


    /**
     * 根据给定的代码和文本，找出对应的编码
     *
     * @param codeType 代码
     * @param text     文本
     * @return 编码
     */
    public static String findLabel(String codeType, String text) {

        // Returns the value of the first item whose text equals the argument. Returns null when
        // the type is not cached, when nothing matches, or when text is null, since equals(null)
        // is false.
        List<TextValue> list = cache.get(codeType);
        if (list != null) {
            for (TextValue item : list) {
                if (item.getText() != null && item.getText().equals(text)) {
                    return item.getValue();
                }
            }
        }
        return null;
    }


    /**
     * 根据给定的代码和编码，找出对应的文本。
     *
     * @param codeType 代码
     * @param code     编码
     * @return 文本
     */
    public static String findCode(String codeType, String code) {

        // The reverse lookup: returns the text of the first item whose value equals code, with the
        // same null cases as findLabel.
        List<TextValue> list = cache.get(codeType);
        if (list != null) {
            for (TextValue item : list) {

                if (item.getValue() != null && item.getValue().equals(code)) {
                    return item.getText();
                }
            }
        }
        return null;
    }


    //缓存所有使用的词典常量
    public interface CodeTables {

        //远程加载的词典代码
        public static final String[] REMOTE_CODE_TYPES = {

                "PALLET_TYPE",
                "KADC",
                "ZYDD",
                "TRUCK_TYPE",
                "TRUCK_LENGTH",
                "PALLET_STATUS",
                "CARGO_UNIT",
                "YFJSFS",
                "CTNOWNER",
                "CTNTYPE",
                "GLYH_MAIN_STATUS",
                "FAN_TYPE",
                "TRANS_TYPE",
                "CODE_CITYPORT",
                "SBZT",
                "GCLG",
                "JGDD",
                "CONFIRM_STATE",
                "HHLY_STATE",
                "CTN_STATUS",
                "GLYH_LOG_STATUS",
                "ORDER_PLACE",
                "VEHICLE_ATTRIBUTE",
                "ORDER_TYPE",
                "VEHICLELICENSEPLATECOLOR",
                "ORDERTYPE",
                "ORDERSTATE",
                "CONTAINER_AXLE",
                "WORK_TYPE",
                "CAR_TYPE",
                "ROUTINECAR_AUDIT",
                "ASSISTCONFIRMCOMPANY",
                "WHEREABOUTS",
                "INFOAPPLYTYPE"
        };

        //单据词典代码
        public static final String[] BILL_CODE_TYPES = {"SHIPPINGNOTE_STATUS", "JOBORDER_STATUS", "BILLSTATUS"};


        //网络词典代码
        public static final String[] NETWORK_CODE_TYPES = {"DDPLACE"};


        public static final String[] PLACEHOLDER_CODE_TYPES = {};

        //本地词典代码，与 LOCAL_CODE_ARRAYS、LOCAL_TEXT_ARRAYS 按下标一一对应
        public static final String[] LOCAL_CODE_TYPES = createAuctionCodes();

        /**
         * Called once, when CodeTables is initialized, to fill LOCAL_CODE_TYPES; only the returned
         * array is used.
         */
        static String[] createAuctionCodes() {
            //AUCTION_RULES 不在返回的列表中
            String[] auctionRules = new String[1];
            auctionRules[0] = "AUCTION_RULES";
            // 43 type codes, the same count as LOCAL_CODE_ARRAYS and LOCAL_TEXT_ARRAYS. Adding a
            // type means adding its two resource ids at the same index in both arrays.
            return new String[]{
                    "orientation_type",
                    "cargo_source",
                    "BJ_STATE",
                    "trade_state",
                    "card_state_code",
                    "preferential_state",
                    "classign_status",
                    "bill_state",
                    "contract_state",
                    "contract_bc_state",
                    "message_type",
                    "capacity_state",
                    "handle_type",
                    "fankui_state",
                    "vehicle_category",
                    "ORDER_STATUS",
                    "white_list_state",
                    "ENTRUST_STATE",
                    "ORDER_TYPE_PSA",
                    "ORDER_TYPE_XDF",
                    "ORDER_TYPE_LYGKY",
                    "ORDER_TYPE_C_YYYQ",
                    "ORDER_TYPE_LD",
                    "ORDER_TYPE_XYT",
                    "ORDER_TYPE_LYGDT",
                    "DECLARE_TYPE",
                    "ROUNDTRIP",
                    "DRAYAGE_TASKSTATE",
                    "SETINVOICEOWNERSTATE",
                    "base_place",
                    "js_flag",
                    "quotes_status",
                    "ZY_TYPE",
                    "ROUTINEAPPLY_STATE",
                    "CARD_TYPE",
                    "YSCARD_CODESTATE",
                    "YSCARD_MARK",
                    "YSCARD_TYPE",
                    "YSCARD_YWTYPE",
                    "CARGO_TYPE",
                    "AUXILIARY_CODESTATE",
                    "AUXILIARY_MARKDONE",
                    "YQFK_ZYPLACE"
            };
        }



        //词典对应的数组资源ID
        public static final int[] LOCAL_CODE_ARRAYS = {

                R.array.orientation_code,
                R.array.cargo_source_code,
                R.array.cargo_bjstate_code,
                R.array.trade_state_code,
                R.array.card_state_code,
                R.array.preferential_state_code,
                R.array.classign_status_code,
                R.array.bill_state_code,
                R.array.contract_state_code,
                R.array.contract_bc_state_code,
                R.array.message_type_code,
                R.array.capacity_state_code,
                R.array.handle_type_code,
                R.array.fankui_state_code,
                R.array.vehicle_category_code,
                R.array.order_status_code,
                R.array.white_list_state_code,
                R.array.entrust_state_code,
                R.array.order_type_psa_code,
                R.array.order_type_xdf_code,
                R.array.order_type_lygky_code,
                R.array.order_type_c_yyyq_code,
                R.array.order_type_c_ld_code,
                R.array.order_type_xyt_code,
                R.array.order_type_lygdt_code,
                R.array.declare_type_code,
                R.array.drayage_roundtrip_code,
                R.array.drayage_taskstate_code,
                R.array.jcyy_ticket_setinvoiceownerstate_code,
                R.array.base_place_code,
                R.array.js_flag_code,
                R.array.quotes_status_code,
                R.array.zy_type_code,
                R.array.routine_applystate_text,
                R.array.routine_card_type_code,
                R.array.yscard_applystate_code,
                R.array.yscard_markcard_code,
                R.array.yscard_cardtype_code,
                R.array.yscard_ywtype_code,
                R.array.auxiliary_cargotype_code,
                R.array.auxiliaryWhite_codeState_code,
                R.array.auxiliaryWhite_markDone_code,
                R.array.yqfk_zyplace_code
        };

        //词典对应的文本对应的数组资源ID
        public static final int[] LOCAL_TEXT_ARRAYS = {

                R.array.orientation_value,
                R.array.cargo_source_value,
                R.array.cargo_bjstate_value,
                R.array.trade_state_value,
                R.array.card_state_value,
                R.array.preferential_state_value,
                R.array.classign_status_value,
                R.array.bill_state_value,
                R.array.contract_state_value,
                R.array.contract_bc_state_value,
                R.array.message_type_value,
                R.array.capacity_state_value,
                R.array.handle_type_value,
                R.array.fankui_state_value,
                R.array.vehicle_category_value,
                R.array.order_status_value,
                R.array.white_list_state_value,
                R.array.entrust_state_value,
                R.array.order_type_psa_value,
                R.array.order_type_xdf_value,
                R.array.order_type_lygky_value,
                R.array.order_type_c_yyyq_value,
                R.array.order_type_c_ld_value,
                R.array.order_type_xyt_value,
                R.array.order_type_lygdt_value,
                R.array.declare_type_value,
                R.array.drayage_round_value,
                R.array.drayage_taskstate_value,
                R.array.jcyy_ticket_setinvoiceownerstate_value,
                R.array.base_place_value,
                R.array.js_flag_value,
                R.array.quotes_status_value,
                R.array.zy_type_value,
                R.array.routine_applystate_value,
                R.array.routine_card_type_value,
                R.array.yscard_applystate_value,
                R.array.yscard_markcard_value,
                R.array.yscard_cardtype_value,
                R.array.yscard_ywtype_value,
                R.array.auxiliary_cargotype_value,
                R.array.auxiliaryWhite_codeState_value,
                R.array.auxiliaryWhite_markDone_value,
                R.array.yqfk_zuplace_value
        };

    }
}
