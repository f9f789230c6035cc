/*
 * Hands out EmotionMap's emoticon-to-resource map as it is, without filtering.
 */
package emoji

import app.emotion.EmotionMap

/**
 * 聊天表情面板的表情表：表情文字（如 "[微笑]"）到图片资源
 */
object EmojiManager {

    fun getEmojis(): Map<String, Int> = EmotionMap.emotionResources
}
