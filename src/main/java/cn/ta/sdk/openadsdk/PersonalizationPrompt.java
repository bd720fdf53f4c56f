package cn.ta.sdk.openadsdk;

/**
 * Data-management name and link shown in a personalization prompt.
 */
public interface PersonalizationPrompt {
    /**
     * 数据管理名称
     */

    String getName();
    
    /**
     * 数据链接
     */
    String getUrl();

}
