/*
 * Splits a free-form contact text into phone, name and address using regular expressions. The
 * constructor runs the parse once, and the getters only return the stored results. Any of the
 * three can be null, and all stay null for null or blank input. extractAddress reads the phone and
 * name fields to cut them out of the text, so both must be set before it runs. hasValidData asks
 * for a phone or an address; a name alone does not count.
 */
package com.example.inventory.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressParser {

    private String name;
    private String phone;
    private String address;

    public AddressParser(String content) {
        parse(content);
    }

    private void parse(String content) {
        if (content == null || content.trim().isEmpty()) {
            return;
        }

        // Phone and name are extracted first so they can be stripped from the address text
        phone = extractPhone(content);
        name = extractName(content);
        address = extractAddress(content);
    }

    /**
     * First tries 11 straight digits that start with 1 and a digit from 3 to 9. Failing that, it
     * takes 11 digits written 3-4-4 with optional hyphens and returns them without the hyphens, so
     * "021-1234-5678" gives "02112345678". Only the first match in the text is used.
     */
    private String extractPhone(String content) {
        Pattern pattern1 = Pattern.compile("1[3-9]\\d{9}");
        Matcher matcher1 = pattern1.matcher(content);
        if (matcher1.find()) {
            return matcher1.group();
        }

        Pattern pattern2 = Pattern.compile("\\d{3}-?\\d{4}-?\\d{4}");
        Matcher matcher2 = pattern2.matcher(content);
        if (matcher2.find()) {
            return matcher2.group().replace("-", "");
        }

        return null;
    }

    /**
     * Patterns are tried in order and the first match wins. The labelled fields (姓名, 联系人,
     * 收货人) come first; the later ones look for 2-4 Han characters just before a mobile prefix,
     * where a 电话 or 手机 label may stand between them. A run that ends in a field label is
     * never taken for a name.
     */
    private String extractName(String content) {
        Pattern p3 = Pattern.compile("姓名\\s*[：:]\\s*([\\u4e00-\\u9fa5]{2,4})");
        Matcher m3 = p3.matcher(content);
        if (m3.find()) {
            return m3.group(1);
        }

        Pattern p3b = Pattern.compile("联系人\\s*[：:]\\s*([\\u4e00-\\u9fa5]{2,4})");
        Matcher m3b = p3b.matcher(content);
        if (m3b.find()) {
            return m3b.group(1);
        }

        Pattern p3c = Pattern.compile("收货人\\s*[：:]\\s*([\\u4e00-\\u9fa5]{2,4})");
        Matcher m3c = p3c.matcher(content);
        if (m3c.find()) {
            return m3c.group(1);
        }

        Pattern p0 = Pattern.compile("([\\u4e00-\\u9fa5]{2,4})(?<!姓名|联系人|收货人|电话|手机|地址)\\s*(?:电话|手机)?\\s*[：:]?\\s*1[3-9]");
        Matcher m0 = p0.matcher(content);
        if (m0.find()) {
            return m0.group(1);
        }

        // Catches a Han run that stands before a colon, with an optional title word between them,
        // for text where no mobile number follows the name.
        Pattern p1 = Pattern.compile("([\\u4e00-\\u9fa5]{2,4})(?<!姓名|联系人|收货人|电话|手机|地址)\\s*(先生|女士|小姐|哥|姐)?\\s*[：:]");
        Matcher m1 = p1.matcher(content);
        if (m1.find()) {
            return m1.group(1);
        }

        // These last fallbacks catch a name joined to a mobile number by a full-width comma or a
        // hyphen, and then a name just before the phone label.
        Pattern p2 = Pattern.compile("([\\u4e00-\\u9fa5]{2,4})\\s*，\\s*1[3-9]");
        Matcher m2 = p2.matcher(content);
        if (m2.find()) {
            return m2.group(1);
        }

        Pattern p2b = Pattern.compile("([\\u4e00-\\u9fa5]{2,4})\\s*-\\s*1[3-9]");
        Matcher m2b = p2b.matcher(content);
        if (m2b.find()) {
            return m2b.group(1);
        }

        Pattern p2c = Pattern.compile("([\\u4e00-\\u9fa5]{2,4})\\s*电话");
        Matcher m2c = p2c.matcher(content);
        if (m2c.find()) {
            return m2c.group(1);
        }

        return null;
    }

    private boolean isAddressPart(String part) {
        String[] addressKeywords = {"省", "市", "区", "县", "镇", "村", "路", "街", "号", "楼", "室", "单元", "栋", "巷", "弄", "小区", "公寓", "大厦"};
        for (String keyword : addressKeywords) {
            if (part.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The address is what remains after the phone, every occurrence of the name and the labels are
     * removed. If none of the three patterns below matches, that cleaned text is returned whole,
     * and it can be empty.
     */
    private String extractAddress(String content) {
        String addressStr = content;

        if (phone != null) {
            // The phone is stored without hyphens, so they are allowed again where it is removed.
            addressStr = addressStr.replaceAll(phone.replaceAll("(\\d{3})(\\d{4})(\\d{4})", "$1-?$2-?$3"), "");
        }
        if (name != null) {
            addressStr = addressStr.replace(name, "");
        }

        // The label words survive the name removal; each is dropped here together with its
        // full-width or ASCII colon, so it cannot open the address.
        addressStr = addressStr.replaceAll("姓名\\s*[：:]\\s*", "");
        addressStr = addressStr.replaceAll("联系人\\s*[：:]\\s*", "");
        addressStr = addressStr.replaceAll("收货人\\s*[：:]\\s*", "");
        addressStr = addressStr.replaceAll("电话\\s*[：:]\\s*", "");
        addressStr = addressStr.replaceAll("手机\\s*[：:]\\s*", "");
        addressStr = addressStr.replaceAll("地址\\s*[：:]\\s*", "");

        // Line breaks become single spaces. The dot in the patterns below does not match line
        // breaks, so after this it can run to the end of the text.
        addressStr = addressStr.replaceAll("\\s+", " ");
        addressStr = addressStr.trim();

        // find scans from the left, so the match starts at the earliest Han run followed by a
        // province and a city marker and runs on to the end of the text. The next two patterns
        // relax this to a city marker alone, then to any Han run followed by at least one more
        // character.
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+省[\\u4e00-\\u9fa5]+市[\\u4e00-\\u9fa5]+区?.+");
        Matcher matcher = pattern.matcher(addressStr);
        if (matcher.find()) {
            return matcher.group().trim();
        }

        pattern = Pattern.compile("[\\u4e00-\\u9fa5]+市[\\u4e00-\\u9fa5]+区?.+");
        matcher = pattern.matcher(addressStr);
        if (matcher.find()) {
            return matcher.group().trim();
        }

        pattern = Pattern.compile("[\\u4e00-\\u9fa5]+区?.+");
        matcher = pattern.matcher(addressStr);
        if (matcher.find()) {
            return matcher.group().trim();
        }

        return addressStr.trim();
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public boolean hasValidData() {
        return (phone != null && !phone.isEmpty()) || (address != null && !address.isEmpty());
    }
}
