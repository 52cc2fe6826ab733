/*
 * Turns Chinese text into toneless lower-case pinyin, character by character, through one shared
 * pinyin4j format. Characters with no reading are copied over in lower case, so mixed text stays
 * in order.
 */
package com.cyleto.aistereo.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in pinyin, so names can be sorted and matched by their spelling.
 */
public class CharacterParser {

    /**
     * Created eagerly, so every caller shares one format that is set up once.
     */
    private static final CharacterParser instance = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as "v", so 女 gives "nv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * Each Chinese character becomes its first reading without tone, and other characters stay as
     * they are, all in lower case: "张三" gives "zhangsan" and "Tom" gives "tom".
     */
    public String getSpelling(String text) {
        StringBuilder spelling = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings;
            try {
                // This returns null for characters that are not Chinese, and that case is handled
                // below.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Only a bad combination of format settings throws here, and the one set in the
                // constructor is fixed.
                throw new IllegalStateException(e);
            }
            if (readings != null && readings.length > 0) {
                // A character with several readings always takes the first one in the array
                // pinyin4j returns.
                spelling.append(readings[0]);
            } else {
                // Letters are lowered and digits and punctuation pass through unchanged, so "A1"
                // gives "a1".
                spelling.append(Character.toLowerCase(c));
            }
        }
        return spelling.toString();
    }
}
