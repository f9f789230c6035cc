/*
 * Maps bracketed text tokens such as "[微笑]" to drawable resource ids and supplies the patterns
 * that find those tokens in a string. A caller scans text with emotionPattern or emotionRegex,
 * then looks each match up in emotionResources; a match with no entry stays ordinary text. The map
 * keeps its insertion order, so iterating it yields tokens in the order written here.
 */
package app.emotion

import com.mibevo.mall.R
import java.util.regex.Pattern

object EmotionMap {
    /**
     * linkedMapOf keeps entries in the order listed, so any list built by iterating this map has
     * that order. Lookups are exact and case sensitive: "[OK]" has an entry, "[ok]" does not.
     */
    val emotionResources = linkedMapOf(
        "[微笑]" to R.drawable.mw_35,
        "[飞吻]" to R.drawable.mw_36,
        "[再见]" to R.drawable.mw_47,
        "[色]" to R.drawable.mw_58,
        "[可怜]" to R.drawable.mw_69,
        "[偷笑]" to R.drawable.mw_80,
        "[流泪]" to R.drawable.mw_91,
        "[疑问]" to R.drawable.mw_102,
        "[笑哭]" to R.drawable.mw_113,
        "[呲牙]" to R.drawable.mw_124,
        "[卖萌]" to R.drawable.mw_37,
        "[委屈]" to R.drawable.mw_38,
        "[鼓掌]" to R.drawable.mw_39,
        "[惊讶]" to R.drawable.mw_40,
        "[汗]" to R.drawable.mw_41,
        "[调皮]" to R.drawable.mw_42,
        "[快哭了]" to R.drawable.mw_43,
        "[愤怒]" to R.drawable.mw_44,
        "[可爱]" to R.drawable.mw_45,
        "[傲慢]" to R.drawable.mw_46,
        "[困]" to R.drawable.mw_48,
        "[发呆]" to R.drawable.mw_49,
        "[要吐了]" to R.drawable.mw_50,
        "[亲亲]" to R.drawable.mw_51,
        "[贪财]" to R.drawable.mw_52,
        "[思考]" to R.drawable.mw_53,
        "[难过]" to R.drawable.mw_54,
        "[闭嘴]" to R.drawable.mw_55,
        "[害羞]" to R.drawable.mw_56,
        "[无奈]" to R.drawable.mw_57,
        "[互粉]" to R.drawable.mw_59,
        "[左哼哼]" to R.drawable.mw_60,
        "[右哼哼]" to R.drawable.mw_61,
        "[馋]" to R.drawable.mw_62,
        "[酷]" to R.drawable.mw_63,
        "[鄙视]" to R.drawable.mw_64,
        "[大笑]" to R.drawable.mw_65,
        "[爆筋]" to R.drawable.mw_66,
        "[阴险]" to R.drawable.mw_67,
        "[生病]" to R.drawable.mw_68,
        "[挨揍]" to R.drawable.mw_70,
        "[嘘]" to R.drawable.mw_71,
        "[晕]" to R.drawable.mw_72,
        "[扣鼻]" to R.drawable.mw_73,
        "[睡觉]" to R.drawable.mw_74,
        "[哈欠]" to R.drawable.mw_75,
        "[抓狂]" to R.drawable.mw_76,
        "[吐]" to R.drawable.mw_77,
        "[咒骂]" to R.drawable.mw_78,
        "[衰]" to R.drawable.mw_79,
        "[敲打]" to R.drawable.mw_81,
        "[狗头]" to R.drawable.mw_82,
        "[猫头]" to R.drawable.mw_83,
        "[熊猫]" to R.drawable.mw_84,
        "[羊驼]" to R.drawable.mw_85,
        "[猪头]" to R.drawable.mw_86,
        "[兔头]" to R.drawable.mw_87,
        "[马头]" to R.drawable.mw_88,
        "[奥特曼]" to R.drawable.mw_89,
        "[强]" to R.drawable.mw_90,
        "[弱]" to R.drawable.mw_92,
        "[握手]" to R.drawable.mw_93,
        "[勾引]" to R.drawable.mw_94,
        "[抱拳]" to R.drawable.mw_95,
        "[胜利]" to R.drawable.mw_96,
        "[爱你]" to R.drawable.mw_97,
        "[拳头]" to R.drawable.mw_98,
        "[OK]" to R.drawable.mw_99,
        "[NO]" to R.drawable.mw_100,
        "[怀疑]" to R.drawable.mw_101,
        "[神马]" to R.drawable.mw_103,
        "[威武]" to R.drawable.mw_104,
        "[玫瑰]" to R.drawable.mw_105,
        "[爱心]" to R.drawable.mw_106,
        "[心碎]" to R.drawable.mw_107,
        "[蛋糕]" to R.drawable.mw_108,
        "[月亮]" to R.drawable.mw_109,
        "[太阳]" to R.drawable.mw_110,
        "[绿叶]" to R.drawable.mw_111,
        "[多云]" to R.drawable.mw_112,
        "[下雨]" to R.drawable.mw_114,
        "[飞机]" to R.drawable.mw_115,
        "[音符]" to R.drawable.mw_116,
        "[闹钟]" to R.drawable.mw_117,
        "[干杯]" to R.drawable.mw_118,
        "[啤酒炸鸡]" to R.drawable.mw_119,
        "[礼物]" to R.drawable.mw_120,
        "[麦克风]" to R.drawable.mw_121,
        "[相机]" to R.drawable.mw_122,
        "[囧]" to R.drawable.mw_123,
        "[萌]" to R.drawable.mw_125,
        "[给力]" to R.drawable.mw_126
    )

    /**
     * The lazy match runs from a '[' to the nearest ']' after it, so "[微笑][再见]" yields two matches
     * instead of one match spanning both. Any bracketed text matches, including text with no map
     * entry. "[[微笑]" matches as a whole because scanning starts at the first '[', so that match
     * finds no key.
     */
    val emotionPattern: Pattern = Pattern.compile("\\[.*?]", Pattern.CASE_INSENSITIVE)
    /**
     * The same lazy bracket pattern as a Kotlin Regex, for code that uses findAll or replace
     * rather than a Matcher.
     */
    val emotionRegex = Regex("\\[.*?]")
}
