/*
 * Builds the home screen: a rotating image banner above a grid of menu tiles. The tiles and their
 * click handler are chosen by the numeric user type that UserSession reports when the view is
 * created. Each menu is a pair of parallel icon and label arrays in a static nested data class; a
 * setup method turns the pair into SimpleAdapter rows and installs an inner click listener whose
 * switch positions follow the same array order. For user type 4 the grid is built only after a
 * truck-info request returns, and the fetched truck is kept for the clock-in tile. Scan tiles go
 * through a camera-permission request, CaptureActivity and onActivityResult with request code 12,
 * where the result is either opened in a browser or decrypted and parsed into an order form.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.StringUtils;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryMenuActivity;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.HhlyVehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.base.whitelist.WhiteListVehicleActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.CapacityDeliverActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.MyCapacityActivity;
import com.midetro.android.roadtrans.driver.activity.contract.MyContractActivity;
import com.midetro.android.roadtrans.driver.activity.declare.LyDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.declare.MultiDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.declare.TaskDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatchListActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.BulkTransportTaskActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.CarriertaskActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageYeWuXiangActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DuanDaoClockIn;
import com.midetro.android.roadtrans.driver.activity.drayage.MyTaskListActivity;
import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateManagementActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.AddressConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ConfirmWithStarAndNotInListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.GlgZaiChangVehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.GpsYtxcBindListInfoActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.MTViewInConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.MTViewVechicleConfiormListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ShuangCaiHeSuanInfoActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.TempDdVehicleViewAndConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleListForConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsDeliveryActivity;
import com.midetro.android.roadtrans.driver.activity.goods.HistoryEntrustListActivity;
import com.midetro.android.roadtrans.driver.activity.goods.MyEntrustShowActivity;
import com.midetro.android.roadtrans.driver.activity.goods.ShipperMyGoodsActivity;
import com.midetro.android.roadtrans.driver.activity.guanggao.YiDongChongZhiActivity;
import com.midetro.android.roadtrans.driver.activity.nfc.YsTaskInfoByNFCCardActivity;
import com.midetro.android.roadtrans.driver.activity.order.BillTicketListActivity;
import com.midetro.android.roadtrans.driver.activity.order.ConfirmTicketActivity;
import com.midetro.android.roadtrans.driver.activity.order.HandleTicketActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyOrderListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEntrustListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderNoConfirmListActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.MyQuotesActivity;
import com.midetro.android.roadtrans.driver.activity.special.SepcialVehicleMenuActivity;
import com.midetro.android.roadtrans.driver.activity.trade.MyTradeActivity;
import com.midetro.android.roadtrans.driver.activity.trade.TradeClaimActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.AccountInfoActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.BillInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.DealnoClaimActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.DriverCertificationActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.JobOrderInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.ScrambleShippingNoteInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.ShippingNoteInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.TransportListActivity;
import com.midetro.android.roadtrans.driver.activity.yscard.YsCardApplyListInfoActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRountineCarActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineCarApplyActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineMainActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.YsTaskSendReceiveTotalActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan.YsYktNfcConfirmListActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.encode.CodeCreator;

import app.banner.BannerImageHolder;
import app.core.UserSession;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.remote.DrawableIds;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.toast.DesDecryptor;
import app.toast.MessageUtil;
import app.toast.PermissionUtils;
import app.transport.api.TruckInfoRequest;
import f.n.a.b.a.o.dispatch.TruckInfo;
import app.truck.order.model.TruckOrder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own banner item-click listener; the three ViewPager page-change callbacks it also
 * implements have empty bodies. The fields hold the views found in onCreateView, one instance of
 * each menu data class, and the state shared by the clock-in tile and the double-launch guard.
 */
public class MainFragment extends Fragment implements ViewPager.OnPageChangeListener, OnItemClickListener {

    /**
     * Assigned in onCreateView; onPause and onResume call it without a null check, so they rely on
     * onCreateView having run first.
     */
    public ConvenientBanner banner;
    /**
     * Drawable ids for the banner pages, filled once in onCreate; an entry is -1 when
     * getIntFieldValue cannot read the named field.
     */
    public ArrayList<Integer> bannerIcons = new ArrayList<>();
    public GridView gridView;
    /**
     * Host activity captured in onCreate; the shipper listener and the scan-result toasts use it,
     * while most other code calls getActivity() each time.
     */
    public AppCompatActivity activity;

    /**
     * One instance per menu; onCreateView shows at most one of them, and its array order must
     * agree with the matching listener's switch.
     */
    public AllMenuData allMenu = new AllMenuData(); // 总菜单
    public MainMenuData mainMenu = new MainMenuData(); // 司机功能菜单
    public HaiheMenuData haiheMenu = new HaiheMenuData(); // 海河车辆查询菜单
    public PortTaskMenuData portTaskMenu = new PortTaskMenuData(); // 进港任务菜单
    public ShipperMenuData shipperMenu = new ShipperMenuData(); // 货主菜单
    public VehicleInfoMenuData vehicleInfoMenu = new VehicleInfoMenuData(); // 车辆信息维护
    public NfcMenuData nfcMenu = new NfcMenuData(); // 新海湾NFC菜单

    public HighwayMenuData highwayMenu = new HighwayMenuData(); // 高速公路

    public GateMenuData gateMenu = new GateMenuData(); // 码头进出门查验菜单

    public FixedPointMenuData fixedPointMenu = new FixedPointMenuData(); // 定点查验菜单

    public ShuangCaiMenuData shuangCaiMenu = new ShuangCaiMenuData(); // 双采菜单

    public  ZaiChangMenuData zaiChangMenu = new ZaiChangMenuData();// 在场车辆菜单

    /**
     * Created and shown by loadVehicleData and cancelled in its callback on both success and
     * failure.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Stays null until the truck-info request succeeds with non-null data; the driver menu's
     * clock-in tile refuses to continue while it is null.
     */
    public TruckInfo vehicleInfo = null;
    /**
     * Target class name of the last launch checked by shouldStartActivity; it is overwritten on
     * every check, including checks that reject the launch.
     */
    public String lastClassName;
    /**
     * SystemClock.uptimeMillis() at the last check, compared against the 500 ms window in
     * shouldStartActivity.
     */
    public long lastLaunchTime;

    public MainFragment() {
        new ArrayList<>();
    }


    /**
     * Runs before onCreateView, so bannerIcons is complete by the time initBanner hands it to the
     * banner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        activity = (AppCompatActivity) getActivity();

        // 轮播图
        for (int i = 0; i < 3; i++) {
            // Reads ic_main_banner_0, _1 and _2 by name through reflection, which fills list
            // positions 0 to 2.
            bannerIcons.add(getIntFieldValue("ic_main_banner_" + i, DrawableIds.class));
        }
        // ic_main_banner_5 becomes position 3, the only banner page that onItemClick reacts to.
        bannerIcons.add(getIntFieldValue("ic_main_banner_5", DrawableIds.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        View mainView = inflater.inflate(R.layout.fragment_main, container, false);

        banner = mainView.findViewById(R.id.convenientBanner);
        gridView = mainView.findViewById(R.id.menuGridView);

        // Must follow the banner lookup, because initBanner configures the view stored just above.
        initBanner();

        //显示角色对应的菜单
        int userType = UserSession.getUserType();
        // Each case installs one adapter and listener into gridView. Types not listed fall to
        // default and leave the grid without an adapter, so no tiles appear. Type 4 builds nothing
        // here: loadVehicleData fills the grid later from its callback.
        switch (userType) {
            case 4:
                loadVehicleData();
                break;
            case 5:
                setupAllMenu();
                break;
            case 6:
            case 10:
            case 11:
                setupShipperMenu();
                break;
            case 12:
            case 13:
                setupHaiheMenu();
                break;
            case 14:
                setupPortTaskMenu();
                break;
            case 23:
                setupVehicleInfoMenu();
                break;
            case 24:
                setupNfcMenu();
                break;
            case 26:
                setupHighwayMenu();
                break;
            case 27:
                setupGateMenu();
                break;
            case 29:
                setupFixedPointMenu();
                break;
            case 30:
                setupShuangCaiMenu();
                break;
            case 31:
                setupZaiChangMenu();
                break;
            default:
                break;
        }

        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only request code 12 is handled, the code scanCallback uses to start CaptureActivity; a
     * result other than RESULT_OK, such as a cancelled scan, is ignored without a message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == 12) {
            //处理扫描结果
            if (resultCode == Activity.RESULT_OK) {
                // A null result intent gets the "read empty" toast rather than the parse-error
                // toast.
                if (data != null) {
                    try {
                        // getStringExtra returns null when the key is absent; the contains call
                        // below then throws NullPointerException, and the catch turns it into the
                        // parse-error toast.
                        String content = data.getStringExtra("codedContent"); //扫描解析的内容

                        // Scans that contain the fixed host string are treated as web links and
                        // passed on whole to openInBrowser; everything else is expected to be an
                        // encrypted vehicle payload.
                        if (content.contains("www.qrportal.example")) {
                            openInBrowser(content);
                        } else {
                            // An empty decryption result gets the empty-content toast; an
                            // exception thrown by the decryptor falls through to the catch
                            // instead.
                            String content1 = DesDecryptor.decrypt(content);
                            if (!TextUtils.isEmpty(content1)) {
                                ///// 跳转页面展示车辆信息
                                Intent intent = new Intent(getActivity(), PortOrderEditActivity.class);
                                // parseVehicleInfo needs at least eight pipe-separated parts; with
                                // fewer it throws, and the catch reports a parse error instead of
                                // opening the form.
                                TruckOrder truckOrder = parseVehicleInfo(content1);
                                intent.putExtra("item_tag", truckOrder);
                                intent.putExtra("type_tag", "2"); // 扫码类型
                                startActivity(intent);
                            } else {
                                Toast.makeText(activity, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        // Every failure in the block, from a missing extra to a malformed payload,
                        // ends in the same long toast; the stack trace is printed first.
                        e.printStackTrace();
                        Toast.makeText(activity, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Stops auto-scrolling while the fragment is paused; onResume restarts it, so the two calls
     * must stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();

        // 停止轮播
        banner.stopTurning();
    }

    /**
     * Auto-scroll restarts on each resume, turning one page every 5000 ms.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 开始自动轮播
        banner.startTurning(5000L);
    }

    /**
     * Binds bannerIcons to the banner with a new holder per page, a two-state page indicator
     * (normal and focused mipmaps), this fragment as item-click listener and an accordion page
     * transition. Called once from onCreateView, after onCreate has filled the list.
     */
    public final void initBanner() {
        banner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, bannerIcons).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setOnItemClickListener(this)
                .setPageTransformer(new AccordionTransformer());
    }

    /**
     * Menu for user type 5. Each row maps the icon id and label at index i under the two keys that
     * SimpleAdapter binds to the item layout; icons must be at least as long as labels or the loop
     * throws. Grid position i equals array index i, which AllMenuClickListener's switch relies on.
     */
    public final void setupAllMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        // 准备面板数据
        for (int i = 0; i < allMenu.labels.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", allMenu.icons[i]);
            item.put("itemTextView", allMenu.labels[i]);

            data.add(item);
        }

        // The from keys and to ids are matched by order: itemImageView goes to R.id.itemImageView
        // and itemTextView to R.id.itemTextView. SimpleAdapter sets an Integer value on an
        // ImageView as an image resource id.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        // A new listener object replaces any earlier one; only one setup method runs per view
        // creation.
        gridView.setOnItemClickListener(new AllMenuClickListener());
    }

    /**
     * Driver menu, built only from loadVehicleData's callback. When UserSession.getAuthToken() is
     * "1" all MainMenuData tiles are shown; otherwise the last two are cut off.
     */
    public final void setupMainMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        // Example: labels has 14 entries; with any token other than "1" menuSize drops to 12, so
        // the loop covers indices 0 to 11 and the tiles at positions 12 and 13 never appear.
        int menuSize = MainMenuData.getLabels(mainMenu).length;
        if (!UserSession.getAuthToken().equals("1") || StringUtils.isEmpty(UserSession.getAuthToken())) {
            menuSize -= 2;
        }

        boolean isAcreage = UserSession.getAuthToken().equals("1");

        // 准备面板数据
        for (int i = 0; i < menuSize; i++) {
            // Icons and labels are read by the same index, so both arrays must cover 0 to menuSize
            // - 1.
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", MainMenuData.getIcons(mainMenu)[i]);
            item.put("itemTextView", MainMenuData.getLabels(mainMenu)[i]);

            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        // The hidden tiles need no listener change, because the grid never offers positions 12 or
        // 13 to MainMenuClickListener.
        gridView.setOnItemClickListener(new MainMenuClickListener());
    }

    /**
     * Shipper menu for user types 6, 10 and 11: 14 tiles whose order matches
     * ShipperMenuClickListener's cases 0 to 13.
     */
    public final void setupShipperMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        // 准备面板数据
        for (int i = 0; i < ShipperMenuData.getLabels(shipperMenu).length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", ShipperMenuData.getIcons(shipperMenu)[i]);
            item.put("itemTextView", ShipperMenuData.getLabels(shipperMenu)[i]);

            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShipperMenuClickListener());
    }

    /**
     * User type 23: two tiles, handled by VehicleInfoMenuClickListener at positions 0 and 1.
     */
    public final void setupVehicleInfoMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        // 准备面板数据
        for (int i = 0; i < VehicleInfoMenuData.getLabels(vehicleInfoMenu).length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", VehicleInfoMenuData.getIcons(vehicleInfoMenu)[i]);
            item.put("itemTextView", VehicleInfoMenuData.getLabels(vehicleInfoMenu)[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new VehicleInfoMenuClickListener());
    }

    /**
     * User type 24: three tiles, dispatched by NfcMenuClickListener.
     */
    public final void setupNfcMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < NfcMenuData.getLabels(nfcMenu).length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", NfcMenuData.getIcons(nfcMenu)[i]);
            item.put("itemTextView", NfcMenuData.getLabels(nfcMenu)[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new NfcMenuClickListener());
    }

    /**
     * User type 26: three tiles; HighwayMenuClickListener sends its launches through the
     * double-launch guard.
     */
    public final void setupHighwayMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < HighwayMenuData.getLabels(highwayMenu).length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", HighwayMenuData.getIcons(highwayMenu)[i]);
            item.put("itemTextView", HighwayMenuData.getLabels(highwayMenu)[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new HighwayMenuClickListener());
    }

    /**
     * User type 27: three tiles for GateMenuClickListener.
     */
    public final void setupGateMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < GateMenuData.getLabels(gateMenu).length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", GateMenuData.getIcons(gateMenu)[i]);
            item.put("itemTextView", GateMenuData.getLabels(gateMenu)[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GateMenuClickListener());
    }

    /**
     * User type 29: a single tile.
     */
    public final void setupFixedPointMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < FixedPointMenuData.getLabels(fixedPointMenu).length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", FixedPointMenuData.getIcons(fixedPointMenu)[i]);
            item.put("itemTextView", FixedPointMenuData.getLabels(fixedPointMenu)[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FixedPointMenuClickListener());
    }

    /**
     * User type 30: three tiles for ShuangCaiMenuClickListener.
     */
    public final void setupShuangCaiMenu() {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < ShuangCaiMenuData.getLabels(shuangCaiMenu).length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", ShuangCaiMenuData.getIcons(shuangCaiMenu)[i]);
            item.put("itemTextView", ShuangCaiMenuData.getLabels(shuangCaiMenu)[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShuangCaiMenuClickListener());
    }


    /**
     * User type 31: a single tile for ZaiChangMenuClickListener.
     */
    public final void setupZaiChangMenu() {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < ZaiChangMenuData.getLabels(zaiChangMenu).length; i++){
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", ZaiChangMenuData.getIcons(zaiChangMenu)[i]);
            item.put("itemTextView", ZaiChangMenuData.getLabels(zaiChangMenu)[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ZaiChangMenuClickListener());
    }

    /**
     * User types 12 and 13. HaiheMenuData has no static getters, so its arrays are read directly,
     * as in setupAllMenu and setupPortTaskMenu.
     */
    public final void setupHaiheMenu() {

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < haiheMenu.labels.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", haiheMenu.icons[i]);
            item.put("itemTextView", haiheMenu.labels[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new HaiheMenuClickListener());
    }

    /**
     * User type 14: two tiles, both sent to the same list activity by PortTaskMenuClickListener.
     */
    public final void setupPortTaskMenu() {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < portTaskMenu.labels.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("itemImageView", portTaskMenu.icons[i]);
            item.put("itemTextView", portTaskMenu.labels[i]);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PortTaskMenuClickListener());
    }

    /**
     * Banner page clicks arrive with the page's index into bannerIcons. Only index 3, the
     * ic_main_banner_5 page added last in onCreate, opens an activity; taps on pages 0 to 2 do
     * nothing. Reordering bannerIcons changes which page this matches.
     */
    @Override
    public void onItemClick(int position) {
        if (position == 3) {
            Intent intent = new Intent(getActivity(), YiDongChongZhiActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; none of the three page-change callbacks has any
     * behaviour.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Data for the user-type-5 menu: icons and labels are parallel, 28 entries each, and index i
     * must match case i in AllMenuClickListener. Inserting or removing an entry means updating
     * both arrays and that switch together.
     */
    public static class AllMenuData {

        public int[] icons = {R.mipmap.ic_trade_claim, R.mipmap.ic_vehicle, R.mipmap.ic_port_order_entrust,
                R.mipmap.ic_port_order, R.mipmap.ic_task_declare, R.mipmap.icon_yscard, R.mipmap.ic_multi_task,
                R.mipmap.ic_yunli_public, R.mipmap.ic_my_quotes, R.mipmap.ic_my_order, R.mipmap.ic_yunli_my, R.mipmap.ic_my_car,
                R.mipmap.ic_my_contract, R.mipmap.ic_my_pingjia, R.mipmap.ic_my_zhangdan,
                R.mipmap.ic_shipping_note, R.mipmap.ic_job_order,
                R.mipmap.ic_dealno_claim, R.mipmap.ic_bill_create, R.mipmap.ic_scramble_shipping_note, R.mipmap.ic_account_info,
                R.mipmap.ic_order_list, R.mipmap.ic_ticket_list, R.mipmap.ic_mywork_sheet,
                R.mipmap.ic_bulktask, R.mipmap.ic_yscontine,
                R.mipmap.ic_common_vehicle_declare, R.mipmap.ic_special_vehicle_declare};

        public String[] labels = {"盘码认领", "车辆管理", "预约委托",
                "进港预约", "一卡通", "长期卡申购", "多趟运输",
                "发布运力", "我的报价", "我的交易", "我的运力", "我的派车",
                "合同管理", "评价管理", "我的账单",
                "运单列表", "派车列表", "交易码派车", "生成账单", "抢单列表",
                "账户信息", "订单列表", "票务处理", "车队任务", "散货任务", "事务车辆",
                "其他货运申报", "特种货运申报"};
    }

    public static class MainMenuData {

        /**
         * Same length and order as labels below, 14 entries; the icon at index i belongs to the
         * label at index i.
         */
        public int[] icons = {R.mipmap.show_truckno_code, R.mipmap.ic_trade_claim, R.mipmap.ic_my_car,
                R.mipmap.ic_task_declare, R.mipmap.ic_multi_task,
                R.mipmap.ic_port_order, R.mipmap.ic_task_confirm, R.mipmap.ic_dealno_claim, R.mipmap.ic_order_list,
                R.mipmap.ic_ticket_list, R.mipmap.ic_mywork_sheet,
                R.mipmap.ic_drayage_yewuxiang, R.mipmap.ic_clock_in, R.mipmap.ic_mywork_sheet};

        /**
         * The last two entries are the ones setupMainMenu drops when the auth token is not "1", so
         * a tile that must always show has to stay ahead of them.
         */
        public String[] labels = {"车辆二维码", "盘码认领", "我的派车", "一卡通", "多趟运输",
                "进港预约",
                "运输任务", "交易码派车", "订单列表", "票务处理", "车队任务",
                "业务箱", "今日打卡", "我的任务"};

        /**
         * Returns the instance's own array, not a copy, so a caller that edits it changes what
         * later setup calls show.
         */
        public static String[] getLabels(MainMenuData mainMenu) {
            return mainMenu.labels;
        }

        public static int[] getIcons(MainMenuData mainMenu) {
            return mainMenu.icons;
        }
    }

    /**
     * One entry, read directly by setupHaiheMenu.
     */
    public static class HaiheMenuData {

        public int[] icons = {R.mipmap.ic_vehicle};
        public String[] labels = {"海河车辆查询"};
    }

    /**
     * Two entries; PortTaskMenuClickListener routes both to LyDeclareListActivity.
     */
    public static class PortTaskMenuData {

        public int[] icons = {R.mipmap.ic_task_search, R.mipmap.ic_task_history};
        public String[] labels = {"进港任务查询", "车辆进港历史"};
    }

    /**
     * Three entries for user type 24, read through the static getters below.
     */
    public static class NfcMenuData {

        public int[] icons = {R.mipmap.ic_icon_nfc, R.mipmap.icon_yktnfc_confirm, R.mipmap.ic_xinhaiwan_operate};
        public String[] labels = {"现场查验", "确认记录", "收发货及统计"};

        public static int[] getIcons(NfcMenuData nfcMenuData) {
            return nfcMenuData.icons;
        }

        public static String[] getLabels(NfcMenuData nfcMenuData) {
            return nfcMenuData.labels;
        }
    }

    /**
     * Two entries for user type 23, in the order VehicleInfoMenuClickListener expects.
     */
    public static class VehicleInfoMenuData {

        public int[] icons = {R.mipmap.ic_yscoutinecar_apply, R.mipmap.ic_yscoutinecar_manger};
        public String[] labels = {"车辆进港申报", "车辆信息维护"};

        public static String[] getLabels(VehicleInfoMenuData vehicleInfoMenu) {
            return vehicleInfoMenu.labels;
        }

        public static int[] getIcons(VehicleInfoMenuData vehicleInfoMenu) {
            return vehicleInfoMenu.icons;
        }
    }

    /**
     * 14 parallel entries matching ShipperMenuClickListener cases 0 to 13; entry 13 is the tile
     * gated by the "P" email check.
     */
    public static class ShipperMenuData {

        public int[] icons = {R.mipmap.ic_huoyuan_public, R.mipmap.ic_my_entrust, R.mipmap.ic_my_order, R.mipmap.ic_huoyuan_my,
                R.mipmap.ic_history_entrust, R.mipmap.ic_my_contract, R.mipmap.ic_port_order_entrust, R.mipmap.ic_no_confirm,
                R.mipmap.ic_white_list_vehicle, R.mipmap.ic_my_pingjia, R.mipmap.ic_my_zhangdan, R.mipmap.ic_confirm_ticket,
                R.mipmap.ic_account_info, R.mipmap.ic_yscontine};

        public String[] labels = {"发布货盘", "我的委托", "我的交易", "我发的货",
                "码头历史委托", "合同管理", "预约委托", "待确认预约",
                "车辆白名单", "评价管理", "我的账单", "生成账单", "账户信息", "事务车辆"};

        public static String[] getLabels(ShipperMenuData shipperMenu) {
            return shipperMenu.labels;
        }

        public static int[] getIcons(ShipperMenuData shipperMenu) {
            return shipperMenu.icons;
        }
    }

    /**
     * 码头进出门查验
     */
    public static class GateMenuData {

        /**
         * Three entries; the first two icons are the same as the first two in HighwayMenuData.
         */
        public int[] icons = {R.mipmap.fy_view_confirm, R.mipmap.ic_chayanlist, R.mipmap.ic_confirmstar_and_notin};
        public String[] labels = {"码头进门查验", "码头出门封验", "带*未进港"};

        public static String[] getLabels(GateMenuData gateMenu) {
            return gateMenu.labels;
        }

        public static int[] getIcons(GateMenuData gateMenu) {
            return gateMenu.icons;
        }
    }

    /**
     * 高速公路
     */
    public static class HighwayMenuData {

        /**
         * Three entries for user type 26, matching HighwayMenuClickListener positions 0 to 2.
         */
        public int[] icons = {R.mipmap.fy_view_confirm, R.mipmap.ic_chayanlist, R.mipmap.ic_gps_bind};
        public String[] labels = {"下高速查验", "下高速封验", "定位设备管理"};

        public static String[] getLabels(HighwayMenuData highwayMenu) {
            return highwayMenu.labels;
        }

        public static int[] getIcons(HighwayMenuData highwayMenu) {
            return highwayMenu.icons;
        }
    }

    /**
     * 定点
     */
    public static class FixedPointMenuData {

        /**
         * One entry; FixedPointMenuClickListener handles only position 0.
         */
        public int[] icons = {R.mipmap.fy_view_confirm};
        public String[] labels = {"定点查验"};

        public static String[] getLabels(FixedPointMenuData fixedPointMenu) {
            return fixedPointMenu.labels;
        }

        public static int[] getIcons(FixedPointMenuData fixedPointMenu) {
            return fixedPointMenu.icons;
        }
    }

    /**
     * 双采
     */
    public static class ShuangCaiMenuData {

        /**
         * Three entries; the middle one opens the same list as the third GateMenuData tile.
         */
        public int[] icons = {R.mipmap.ic_shuangcai_all, R.mipmap.ic_confirmstar_and_notin, R.mipmap.ic_drayage_white_confirm};
        public String[] labels = {"带*确认", "带*未进港", "白名单确认"};

        public static String[] getLabels(ShuangCaiMenuData shuangCaiMenu) {
            return shuangCaiMenu.labels;
        }

        public static int[] getIcons(ShuangCaiMenuData shuangCaiMenu) {
            return shuangCaiMenu.icons;
        }
    }

    /**
     * 在场车辆
     */
    public static class ZaiChangMenuData {

        /**
         * One entry for user type 31.
         */
        public int[] icons = {R.mipmap.ic_zaichang_vehicle};
        public String[] labels = {"在场车辆"};

        public static String[] getLabels(ZaiChangMenuData zaiChangMenuData) {
            return zaiChangMenuData.labels;
        }

        public static int[] getIcons(ZaiChangMenuData zaiChangMenuData) {
            return zaiChangMenuData.icons;
        }
    }


    /**
     * Click handler for the user-type-5 grid. Like every listener in this fragment, it first sends
     * a logged-out user to LoginActivity and stops; otherwise it maps the tapped position to a
     * target activity. Cases that only show a toast leave intent null, so nothing starts. It
     * launches directly, without the shouldStartActivity guard.
     */
    public class AllMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // from_main_tag is passed as true; the tapped tile is not remembered, so the user
                // taps again after logging in.
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0: intent = new Intent(getActivity(), TradeClaimActivity.class); break;
                case 1: intent = new Intent(getActivity(), VehicleListActivity.class); break;
                case 2: intent = new Intent(getActivity(), PortOrderEntrustListActivity.class); break;
                case 3: intent = new Intent(getActivity(), PortOrderListActivity.class); break;
                // Passes flag_tag "1" to TaskDeclareListActivity, the same value the driver menu's
                // matching tile sends.
                case 4: {intent = new Intent(getActivity(), TaskDeclareListActivity.class); //一卡通申购
                    intent.putExtra("flag_tag","1");
                    break;}
                case 5: intent = new Intent(getActivity(), YsCardApplyListInfoActivity.class); break; //长期卡申购
                case 6: intent = new Intent(getActivity(), MultiDeclareListActivity.class); break;
                case 7: intent = new Intent(getActivity(), CapacityDeliverActivity.class); break;
                case 8: intent = new Intent(getActivity(), MyQuotesActivity.class); break;
                case 9: intent = new Intent(getActivity(), MyTradeActivity.class); break;
                case 10: intent = new Intent(getActivity(), MyCapacityActivity.class); break;
                case 11: intent = new Intent(getActivity(), DispatchListActivity.class); break;
                case 12: intent = new Intent(getActivity(), MyContractActivity.class); break;
                case 13: intent = new Intent(getActivity(), EvaluateManagementActivity.class); break;
                // Shows a toast and leaves intent null, so no screen opens for this tile.
                case 14: CommonUtil.showToast(getActivity(), "该功能改造中，无法进入", Toast.LENGTH_LONG);
                    break;
                case 15: intent = new Intent(getActivity(), ShippingNoteInfoListActivity.class); break;
                case 16: intent = new Intent(getActivity(), JobOrderInfoListActivity.class); break;
                case 17: intent = new Intent(getActivity(), DealnoClaimActivity.class); break;
                case 18: intent = new Intent(getActivity(), BillInfoListActivity.class); break;
                case 19: intent = new Intent(getActivity(), ScrambleShippingNoteInfoListActivity.class); break;
                case 20: intent = new Intent(getActivity(), AccountInfoActivity.class); break;
                case 21: intent = new Intent(getActivity(), JcyyOrderListActivity.class); break;
                case 22: intent = new Intent(getActivity(), HandleTicketActivity.class); break;
                case 23: intent = new Intent(getActivity(), CarriertaskActivity.class); break;
                case 24: intent = new Intent(getActivity(), BulkTransportTaskActivity.class); break;
                case 25:
                    // Accounts whose UserSession.getEmail() is exactly "P" get a toast instead of
                    // the routine-vehicle screen; a null value passes, because equals is called on
                    // the literal.
                    if ("P".equals(UserSession.getEmail())){
                        CommonUtil.showToast(getActivity(),"个人账户无权限访问",Toast.LENGTH_LONG);
                    }else {
                        intent = new Intent(getActivity(), YsRoutineMainActivity.class);
                    }
                    break;
                case 26: intent = new Intent(getActivity(), AuxiliaryMenuActivity.class); break;
                case 27: intent = new Intent(getActivity(), SepcialVehicleMenuActivity.class); break;
                case 28: {
                    scanQrCode();
                    break;}
            }

            // Single launch point: every case that built an intent ends here, and cases that left
            // it null end without effect.
            if (intent != null) startActivity(intent);
        }
    }

    /**
     * Click handler for the driver grid built by setupMainMenu. Several tiles first check
     * UserSession.getBackupPhone(): while it is empty the driver goes to
     * DriverCertificationActivity with an integer type_tag (0, 1, 2 or 4, depending on the tile)
     * instead of the requested screen.
     */
    public class MainMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    String account = UserSession.getAccount();
                    // Shows a QR dialog for the account string rather than starting an activity,
                    // so intent stays null.
                    showQrCodeFor(account);
                    break;
                case 1: intent = new Intent(getActivity(), TradeClaimActivity.class); break;
                case 2: intent = new Intent(getActivity(), DispatchListActivity.class); break;
                case 3: {intent = new Intent(getActivity(), TaskDeclareListActivity.class); //一卡通申购
                    intent.putExtra("flag_tag","1");
                    break;}
                case 4: intent = new Intent(getActivity(), MultiDeclareListActivity.class); break;
                case 5: intent = new Intent(getActivity(), PortOrderListActivity.class); break;
                // Example: with an empty backup phone, position 6 opens
                // DriverCertificationActivity with type_tag 0; with a phone set, it opens
                // TransportListActivity with flag_tag "0".
                case 6:
                    if (TextUtils.isEmpty(UserSession.getBackupPhone())) {
                        intent = new Intent(getActivity(), DriverCertificationActivity.class);
                        intent.putExtra("type_tag", 0);
                    } else {
                        intent = new Intent(getActivity(), TransportListActivity.class);
                        intent.putExtra("flag_tag", "0");
                    }
                    break;
                case 7:
                    // Same certification gate as position 6, with type_tag 1; once a backup phone
                    // is set, the trade-code claim screen opens.
                    if (TextUtils.isEmpty(UserSession.getBackupPhone())) {
                        intent = new Intent(getActivity(), DriverCertificationActivity.class);
                        intent.putExtra("type_tag", 1);
                    } else {
                        intent = new Intent(getActivity(), DealnoClaimActivity.class);
                    }
                    break;
                case 8:
                    intent = new Intent(getActivity(), JcyyOrderListActivity.class);
                    break;
                case 9:
                    intent = new Intent(getActivity(), HandleTicketActivity.class);
                    break;
                case 10:
                    intent = new Intent(getActivity(), CarriertaskActivity.class);
                    break;
                case 11:
                    intent = new Intent(getActivity(), DrayageYeWuXiangActivity.class);
                    break;
                case 12:
                    // Clock-in depends on the truck fetched by loadVehicleData; if that request
                    // failed or returned no data, vehicleInfo is null and the tap ends here with a
                    // message.
                    if (vehicleInfo == null) {
                        MessageUtil.showMessage(getActivity(), "车辆：获取车辆信息失败，请重试登录账号！");
                        return;
                    }

                    // A truck state of "3" blocks clock-in with a message naming the truck number;
                    // any other state, including null, goes on to the certification check.
                    if ("3".equals(vehicleInfo.getTruckState())) {
                        MessageUtil.showMessage(getActivity(), "车辆：" + vehicleInfo.getTruckNo() + "已停运，请更换账号！");
                        return;
                    }

                    // The backup-phone check runs only after both truck checks pass, and sends
                    // type_tag 2.
                    if (TextUtils.isEmpty(UserSession.getBackupPhone())) {
                        intent = new Intent(getActivity(), DriverCertificationActivity.class);
                        intent.putExtra("type_tag", 2);
                    } else {
                        intent = new Intent(getActivity(), DuanDaoClockIn.class);
                    }
                    break;
                case 13:
                    // Task list tile: type_tag 4 when certification is still needed.
                    if (TextUtils.isEmpty(UserSession.getBackupPhone())) {
                        intent = new Intent(getActivity(), DriverCertificationActivity.class);
                        intent.putExtra("type_tag", 4);
                    } else {
                        intent = new Intent(getActivity(), MyTaskListActivity.class);
                    }
                    break;
                case 14: {
                    scanQrCode();
                    break;}
            }

            if (intent != null) startActivity(intent);
        }
    }

    /**
     * Shipper grid handler. Unlike the driver and all-menu handlers, it launches through
     * shouldStartActivity, which drops a repeat of the same target within 500 ms. Most cases build
     * the intent from the activity field captured in onCreate rather than from getActivity().
     */
    public class ShipperMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), GoodsDeliveryActivity.class);
                    break;
                case 1:
                    intent = new Intent(activity, MyEntrustShowActivity.class);
                    break;
                case 2:
                    intent = new Intent(activity, MyTradeActivity.class);
                    break;
                case 3:
                    intent = new Intent(activity, ShipperMyGoodsActivity.class);
                    break;
                case 4:
                    intent = new Intent(activity, HistoryEntrustListActivity.class);
                    break;
                case 5:
                    intent = new Intent(activity, MyContractActivity.class);
                    break;
                case 6:
                    intent = new Intent(activity, PortOrderEntrustListActivity.class);
                    break;
                case 7:
                    intent = new Intent(activity, PortOrderNoConfirmListActivity.class);
                    break;
                case 8:
                    intent = new Intent(activity, WhiteListVehicleActivity.class);
                    break;
                case 9:
                    intent = new Intent(activity, EvaluateManagementActivity.class);
                    break; //评价管理
                case 10:
                    intent = new Intent(activity, BillTicketListActivity.class);
                    break;
                case 11:
                    intent = new Intent(activity, ConfirmTicketActivity.class);
                    break;
                case 12:
                    intent = new Intent(activity, AccountInfoActivity.class);
                    break;
                case 13:{
                    if ("P".equals(UserSession.getEmail())){
                        CommonUtil.showToast(getActivity(),"个人账户无权限访问",Toast.LENGTH_LONG);
                    }else {
                        intent = new Intent(getActivity(), YsRoutineMainActivity.class);
                    }
                    break; //事务车辆
                }
            }

            // The guard is consulted only when an intent exists, so toast-only taps do not update
            // lastClassName or lastLaunchTime.
            if (intent != null && shouldStartActivity(intent)) startActivity(intent);
        }
    }

    /**
     * Two-tile handler for user type 23; launches without the double-launch guard.
     */
    public class VehicleInfoMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), YsRoutineCarApplyActivity.class);
                    break;
                case 1:
                    intent = new Intent(getActivity(), YsRountineCarActivity.class);
                    break;
            }

            if (intent != null) startActivity(intent);
        }
    }

    /**
     * NFC menu handler for user type 24; position i opens the i-th of three task screens, without
     * the guard.
     */
    public class NfcMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), YsTaskInfoByNFCCardActivity.class);
                    break;
                case 1:
                    intent = new Intent(getActivity(), YsYktNfcConfirmListActivity.class);
                    break;
                case 2:
                    intent = new Intent(getActivity(), YsTaskSendReceiveTotalActivity.class);
                    break;
            }

            if (intent != null) startActivity(intent);
        }
    }

    /**
     * Highway handler for user type 26; launches go through shouldStartActivity.
     */
    public class HighwayMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), ViewVehicleAndConfirmActivity.class);
                    break;
                case 1:
                    intent = new Intent(getActivity(), ViewVehicleListForConfirmActivity.class);
                    break;
                case 2:
                    intent = new Intent(getActivity(), GpsYtxcBindListInfoActivity.class);
                    break;
            }

            if (intent != null && shouldStartActivity(intent)) startActivity(intent);
        }
    }

    /**
     * Gate-check handler for user type 27; launches are guarded by shouldStartActivity.
     */
    public class GateMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), MTViewInConfirmActivity.class);
                    break;
                case 1:
                    intent = new Intent(getActivity(), MTViewVechicleConfiormListActivity.class);
                    break;
                case 2:
                    intent = new Intent(getActivity(), ConfirmWithStarAndNotInListActivity.class);
                    break;
                case 3: ToastUtils.showLong("功能待开发");
            }

            if (intent != null && shouldStartActivity(intent)) startActivity(intent);
        }
    }

    /**
     * 定点
     */
    public class FixedPointMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        /**
         * Handles the single fixed-point tile; any other position leaves intent null.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), AddressConfirmActivity.class);
                    break;
            }

            if (intent != null && shouldStartActivity(intent)) startActivity(intent);
        }
    }

    /**
     * 双采
     */
    public class ShuangCaiMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        /**
         * Handles the three ShuangCai tiles; launches are guarded.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), ShuangCaiHeSuanInfoActivity.class);
                    // Only position 0 sends an extra; the other two tiles start their screens
                    // without one.
                    intent.putExtra("flag_tag", "ALLSHUANGCAI");
                    break;
                case 1:
                    intent = new Intent(getActivity(), ConfirmWithStarAndNotInListActivity.class);
                    break;
                case 2:
                    intent = new Intent(getActivity(), TempDdVehicleViewAndConfirmActivity.class);
                    break;
            }

            if (intent != null && shouldStartActivity(intent)) startActivity(intent);
        }
    }

    /**
     * Single-tile handler for user type 31, guarded by shouldStartActivity.
     */
    public class ZaiChangMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), GlgZaiChangVehicleListActivity.class);
                    break;
            }

            if (intent != null && shouldStartActivity(intent)) startActivity(intent);
        }
    }

    /**
     * Port-task handler for user type 14; both positions start LyDeclareListActivity with no
     * extras, without the guard.
     */
    public class PortTaskMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), LyDeclareListActivity.class);
                    break;
                case 1:
                    intent = new Intent(getActivity(), LyDeclareListActivity.class);
                    break;
            }

            if (intent != null) startActivity(intent);
        }
    }

    /**
     * Handles the single Haihe tile; launches without the guard.
     */
    public class HaiheMenuClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), HhlyVehicleListActivity.class);
                    break;
            }

            if (intent != null) startActivity(intent);
        }
    }

    /**
     * The only path that builds the driver menu: it shows a blocking spinner, requests the truck
     * info and calls setupMainMenu from the callback whatever the outcome. Until the callback
     * runs, the grid has no adapter and shows no tiles.
     */
    public final void loadVehicleData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch can dismiss the spinner, so the screen stays
        // blocked until the callback cancels it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在加载数据，请稍候...");
        progressDialog.show();

        ApiRequest<TruckInfo> vehicleRequest = new TruckInfoRequest();
        vehicleRequest.setCallback(new DataCallback<TruckInfo>() {
            @Override
            public void onResult(boolean success, String message, TruckInfo data) {
                if (success) {

                    progressDialog.cancel();

                    // A successful result with null data leaves vehicleInfo as it was (null on
                    // first load), and the clock-in tile then reports a fetch failure.
                    if (data != null) vehicleInfo = data;

                } else {
                    progressDialog.cancel();
                    // A failure only warns; the menu is still built, and clock-in will refuse to
                    // start because vehicleInfo stayed null.
                    MessageUtil.showMessage(getActivity(), "车辆数据获取失败，将影响短倒功能使用！");
                }

                // Runs after either branch, so the driver grid appears even when the truck request
                // fails.
                setupMainMenu();
            }
        });

        // Starts the request with an empty argument array; the result comes back only through the
        // callback set above.
        vehicleRequest.execute(new String[0]);
    }

    /**
     * Reads an int field by name through reflection; onCreate uses it to turn names such as
     * ic_main_banner_0 into drawable ids. Any failure, such as a missing name or a non-int field,
     * is printed and -1 is returned, and onCreate stores that -1 as is.
     */
    public static int getIntFieldValue(String fieldName, Class<?> clazz) {

        int value = -1;

        try {

            Field field = clazz.getDeclaredField(fieldName);

            // For a static field, Field.getInt ignores its argument; for an instance field,
            // passing the Field object throws, and the catch leaves -1.
            value = field.getInt(field);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return value;
    }

    /**
     * Permission set requested before scanning; only the camera is asked for.
     */
    public String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Called by PermissionUtils once the camera permission is granted. Both variants start
     * CaptureActivity with request code 12, the code onActivityResult checks; changing one without
     * the other means scan results are no longer handled.
     */
    public PermissionUtils.PermissionCallback scanCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            ProgressHelper.showProgress(getActivity(), "启动中...");
            Intent intent = null;
            intent = new Intent(getActivity(), CaptureActivity.class);

            // The busy flag is cleared right after the progress dialog is shown and before the
            // scanner starts.
            ProgressHelper.setBusy(false);

            startActivityForResult(intent, 12);
        }

        @Override
        public void onPermissionGrantedWithConfig() {
            ProgressHelper.showProgress(getActivity(), "启动中...");
            Intent intent = null;
            intent = new Intent(getActivity(), CaptureActivity.class);
            // Turns on the bottom controls, barcode decoding, full-screen scanning, picking from
            // the album, the flashlight toggle, a beep and shake.
            ZxingConfig config = new ZxingConfig();
            config.setShowbottomLayout(true);
            config.setDecodeBarCode(true);
            config.setFullScreenScan(true);
            config.setShowAlbum(true);
            config.setShowFlashLight(true);
            config.setPlayBeep(true);
            config.setShake(true);
            intent.putExtra("zxingConfig", config);

            ProgressHelper.setBusy(false);

            startActivityForResult(intent, 12);
        }
    };

    /**
     * Asks PermissionUtils for the camera permission, with the label shown to the user; scanning
     * starts from scanCallback, not from this method.
     */
    public void startCameraScan() {
        PermissionUtils.getInstance().requestPermissions(getActivity(), cameraPermissions, scanCallback, "相机(摄像头)", false);
    }

    /**
     * Entry point the menu listeners use to start a scan; it only delegates to startCameraScan.
     */
    public final void scanQrCode() {
        startCameraScan();
    }

    /**
     * @param truckNo 将车牌组成二维码图片展示在对话框
     */
    public final void showQrCodeFor(String truckNo) {
        // Encodes the given text into a 400 by 400 QR bitmap, with the decoded driver drawable
        // passed as the fourth argument; the driver menu passes the account string.
        Bitmap bitmap = CodeCreator.createQRCode(truckNo, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.driver));
        // Uses the selectDialog style and the dialog_show_image layout; the close button dismisses
        // it, and so does a touch outside once the flag below is set.
        final Dialog dialog = new Dialog(getActivity(), R.style.selectDialog);
        dialog.setContentView(R.layout.dialog_show_image);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_dialog_image_title);
        dialogTitle.setText("车牌二维码");
        ImageView image = (ImageView) dialog.findViewById(R.id.im_dialog_show_image);
        image.setImageBitmap(bitmap);
        ImageButton close = (ImageButton) dialog.findViewById(R.id.imb_dialog_select_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        // Set after show(), so it applies to the dialog already on screen.
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        // Window attributes are changed after show(): x stays 0 and y is set to 40 pixels, and
        // onWindowAttributesChanged applies them to the showing dialog.
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int y = 40;
        lp.y = y;
        dialog.onWindowAttributesChanged(lp);
    }

    /**
     * Splits the decrypted scan text on the pipe character, escaped because split takes a regular
     * expression, and copies parts 0 to 7 into the eight TruckOrder fields in order. Example:
     * "a|b|c|d|e|f|g|h" fills first to eighth with a to h, and parts past the eighth are ignored.
     * Fewer than eight parts throw ArrayIndexOutOfBoundsException, and since split drops trailing
     * empty strings, "a|b|c|d|e|f|g|" also yields seven parts and throws.
     */
    public TruckOrder parseVehicleInfo(String str) {
        TruckOrder truckOrder = new TruckOrder();
        String[] strs = str.split("\\|");
        truckOrder.setFirstField(strs[0]);
        truckOrder.setSecondField(strs[1]);
        truckOrder.setThirdField(strs[2]);
        truckOrder.setFourthField(strs[3]);
        truckOrder.setFifthField(strs[4]);
        truckOrder.setSixthField(strs[5]);
        truckOrder.setSeventhField(strs[6]);
        truckOrder.setEighthField(strs[7]);
        return truckOrder;
    }

    /**
     * Double-launch guard used by six of the menu listeners. It keys on the target's class name,
     * or on the intent's action when no component is set, and rejects a launch of the same target
     * within 500 ms of the previous check.
     */
    public boolean shouldStartActivity(Intent intent) {
        boolean shouldStartActivity = true;

        String className = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
        // An intent with neither a component nor an action is always allowed and leaves the stored
        // state untouched.
        if (className == null) {
            return shouldStartActivity;
        }

        // 500 毫秒内重复启动同一页面时忽略
        shouldStartActivity = !className.equals(lastClassName) || lastLaunchTime < SystemClock.uptimeMillis() - 500;
        // Example: a first tap on X at uptime 10000 is allowed because lastClassName differs, and
        // 10000 is stored. A tap on X at 10300 tests 10000 < 9800, which is false, so it is
        // rejected, yet 10300 is still stored; a tap at 10900 tests 10300 < 10400 and is allowed.
        // Because rejected taps also refresh the time, tapping every 300 ms keeps being rejected.
        // A different target is allowed at once.
        lastClassName = className;
        lastLaunchTime = SystemClock.uptimeMillis();
        return shouldStartActivity;
    }

    /**
     * Opens a scanned link in a browser the user picks from a chooser titled by the string passed
     * here.
     */
    public void openInBrowser(String scanResultUrl) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(scanResultUrl);
        intent.setData(content_url);
        // resolveActivity checks that some installed activity handles ACTION_VIEW for this URI;
        // without that check startActivity could throw ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(getActivity().getPackageManager());
            getActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            // When no handler exists, a short toast asks the user to install a browser, and
            // nothing is started.
            Toast.makeText(getActivity().getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

}
