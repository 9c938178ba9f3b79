package app.api.request;

/**
 * 标题栏辅助类
 * <p>
 * 即 {@link ToolbarHelper}，以旧名称供页面调用（setTitle、initTitle、initTitleBar、setup、init）。
 * </p>
 */
public class TitleBarHelper extends ToolbarHelper {
}
