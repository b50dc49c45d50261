/*
 * Checks AddressParser on pasted contact text: labelled and unlabelled names, phone numbers with
 * their dashes removed, and blank input.
 */
package com.example.inventory.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AddressParserTest {

    /**
     * Parses once and compares all three fields, where null means nothing was found for that
     * field.
     */
    private void assertParsed(String text, String name, String phone, String address) {
        AddressParser parser = new AddressParser(text);
        assertEquals(name, parser.getName());
        assertEquals(phone, parser.getPhone());
        assertEquals(address, parser.getAddress());
    }

    @Test
    public void labelledNamesAreNotTakenFromTheirLabels() {
        assertParsed("收货人：李四\n电话：13912345678\n地址：广东省深圳市南山区科技园1栋",
                "李四", "13912345678", "广东省深圳市南山区科技园1栋");
        assertParsed("姓名：王五 手机：138-1234-5678 地址：上海市浦东新区世纪大道100号",
                "王五", "13812345678", "上海市浦东新区世纪大道100号");
        assertParsed("张三\n手机：13812345678\n地址：北京市朝阳区建国路88号", "张三", "13812345678", "北京市朝阳区建国路88号");
        // A Latin name after a label is not taken, and the label itself is not used as the name
        // either.
        assertParsed("收货人：Tom\n地址：上海市浦东新区世纪大道100号", null, null, "上海市浦东新区世纪大道100号");
    }

    @Test
    public void unlabelledNameBeforeThePhone() {
        assertParsed("张三 13812345678 北京市朝阳区建国路88号", "张三", "13812345678", "北京市朝阳区建国路88号");
        assertParsed("赵六，13700001111，浙江省杭州市西湖区文三路5号", "赵六", "13700001111", "浙江省杭州市西湖区文三路5号");
        // The address may come first, and the dashes in the phone number are removed.
        assertParsed("北京市朝阳区建国路88号 张三 138-1234-5678", "张三", "13812345678", "北京市朝阳区建国路88号");
    }

    @Test
    public void blankTextFindsNothing() {
        AddressParser parser = new AddressParser("  ");
        assertNull(parser.getName());
        // Whitespace-only input yields no name, and hasValidData reports false.
        assertFalse(parser.hasValidData());
    }
}
