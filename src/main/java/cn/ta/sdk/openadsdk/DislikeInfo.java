package cn.ta.sdk.openadsdk;

import java.util.List;

/**
 * Data for a dislike dialog: a personalization prompt plus filter words.
 */
public interface DislikeInfo {
    
    /**
     * 该广告为何被看见的信息
     */
    PersonalizationPrompt getPersonalizationPrompt();
    
    /**
     * 屏蔽词
     */
    List<FilterWord> getFilterWords();
    
}
