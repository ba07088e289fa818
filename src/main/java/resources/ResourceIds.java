/*
 * Holds fixed tables of attribute ids, together with named positions into those tables, so that
 * one attribute's slot can be picked out of a table by a constant instead of a bare number. Each
 * STYLEABLE_N field is an int array of ids, and each STYLEABLE_N_INDEX_K constant equals K, the
 * position of one entry inside STYLEABLE_N. The two are meant to be used together, as
 * STYLEABLE_N[STYLEABLE_N_INDEX_K]. There are no methods and no state beyond these static finals,
 * so no call order applies. The class is abstract, so it cannot itself be instantiated, and every
 * member is static.
 */
package resources;

/**
 * Attribute id arrays for styled attributes, and the positions of single attributes within those arrays.
 */
public abstract class ResourceIds
{
    /**
     * Each INDEX constant is written in hex and equals the number after INDEX in its name: here
     * 0x00000012 is 1*16 + 2 = 18, and STYLEABLE_8[18] is 2130904009. These are static final ints
     * with constant initializers, so Java copies their values into any class that reads them at
     * compile time. A changed value here therefore reaches those classes only after they are
     * recompiled.
     */
    public  static final int STYLEABLE_8_INDEX_18 = 0x00000012;
    /**
     * STYLEABLE_13 has two entries, and both positions, 0 and 1, are named. An index constant is
     * only valid against the array whose number it carries, since the same position in another
     * array holds a different id.
     */
    public  static final int STYLEABLE_13_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_31_INDEX_11 = 0x0000000b;
    public  static final int STYLEABLE_37_INDEX_6 = 0x00000006;
    /**
     * STYLEABLE_58 has ten entries, and constants for positions 0 through 9 cover all of them,
     * though they are scattered through this list rather than grouped.
     */
    public  static final int STYLEABLE_58_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_69_INDEX_15 = 0x0000000f;
    /**
     * 0x45 is 4*16 + 5 = 69. STYLEABLE_69 has 75 entries, so its valid positions run from 0 to 74,
     * and STYLEABLE_69[69] is 2130904157.
     */
    public  static final int STYLEABLE_69_INDEX_69 = 0x00000045;
    public  static final int STYLEABLE_8_INDEX_19 = 0x00000013;
    public  static final int STYLEABLE_13_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_31_INDEX_12 = 0x0000000c;
    public  static final int STYLEABLE_37_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_58_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_69_INDEX_16 = 0x00000010;
    public  static final int STYLEABLE_69_INDEX_70 = 0x00000046;
    public  static final int STYLEABLE_8_INDEX_20 = 0x00000014;
    public  static final int STYLEABLE_31_INDEX_13 = 0x0000000d;
    public  static final int STYLEABLE_37_INDEX_8 = 0x00000008;
    public  static final int STYLEABLE_58_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_69_INDEX_17 = 0x00000011;
    public  static final int STYLEABLE_69_INDEX_71 = 0x00000047;
    public  static final int STYLEABLE_8_INDEX_21 = 0x00000015;
    /**
     * STYLEABLE_14 has three entries, and all three positions are named. Its entry at position 1,
     * 2130903881, is also the single entry of STYLEABLE_52, where the same id sits at position 0.
     */
    public  static final int STYLEABLE_14_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_31_INDEX_14 = 0x0000000e;
    public  static final int STYLEABLE_37_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_58_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_69_INDEX_18 = 0x00000012;
    public  static final int STYLEABLE_69_INDEX_72 = 0x00000048;
    public  static final int STYLEABLE_8_INDEX_22 = 0x00000016;
    public  static final int STYLEABLE_14_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_31_INDEX_15 = 0x0000000f;
    public  static final int STYLEABLE_37_INDEX_10 = 0x0000000a;
    public  static final int STYLEABLE_58_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_69_INDEX_19 = 0x00000013;
    public  static final int STYLEABLE_69_INDEX_73 = 0x00000049;
    /**
     * 0x18 is 24, the last position of the 25-entry STYLEABLE_8, whose value there is 2130904115.
     * Position 23 of that array has no constant in this class, so the named positions of one array
     * need not be contiguous.
     */
    public  static final int STYLEABLE_8_INDEX_24 = 0x00000018;
    public  static final int STYLEABLE_14_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_31_INDEX_16 = 0x00000010;
    public  static final int STYLEABLE_58_INDEX_6 = 0x00000006;
    public  static final int STYLEABLE_69_INDEX_20 = 0x00000014;
    public  static final int STYLEABLE_69_INDEX_74 = 0x0000004a;
    public  static final int STYLEABLE_31_INDEX_17 = 0x00000011;
    public  static final int STYLEABLE_58_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_69_INDEX_21 = 0x00000015;
    /**
     * Only position 0 of the eleven-entry STYLEABLE_9 is named in this class.
     */
    public  static final int STYLEABLE_9_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_31_INDEX_18 = 0x00000012;
    public  static final int STYLEABLE_39_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_58_INDEX_8 = 0x00000008;
    public  static final int STYLEABLE_69_INDEX_22 = 0x00000016;
    public  static final int STYLEABLE_70_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_31_INDEX_19 = 0x00000013;
    public  static final int STYLEABLE_39_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_58_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_69_INDEX_23 = 0x00000017;
    public  static final int STYLEABLE_70_INDEX_1 = 0x00000001;
    /**
     * STYLEABLE_10 has 42 entries, at positions 0 to 41. Every position is named except 2 and 38,
     * so this class gives no name for those two slots.
     */
    public  static final int STYLEABLE_10_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_31_INDEX_21 = 0x00000015;
    public  static final int STYLEABLE_39_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_69_INDEX_24 = 0x00000018;
    public  static final int STYLEABLE_70_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_10_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_31_INDEX_22 = 0x00000016;
    public  static final int STYLEABLE_39_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_69_INDEX_25 = 0x00000019;
    public  static final int STYLEABLE_10_INDEX_3 = 0x00000003;
    /**
     * STYLEABLE_19 has two entries. STYLEABLE_21 holds only the first of them, 2130903147, so that
     * id sits at position 0 in both arrays.
     */
    public  static final int STYLEABLE_19_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_31_INDEX_23 = 0x00000017;
    /**
     * STYLEABLE_60 has eight entries. The constants here cover positions 2 through 6, and
     * positions 0, 1 and 7 have no name.
     */
    public  static final int STYLEABLE_60_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_69_INDEX_26 = 0x0000001a;
    public  static final int STYLEABLE_10_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_19_INDEX_1 = 0x00000001;
    /**
     * Both ids of STYLEABLE_40 also appear in STYLEABLE_37, at positions 5 and 10 there.
     * 2130904408 is at position 1 here but position 10 there, which is why a position constant
     * cannot be carried from one array to another.
     */
    public  static final int STYLEABLE_40_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_60_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_69_INDEX_27 = 0x0000001b;
    public  static final int STYLEABLE_10_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_32_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_40_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_60_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_69_INDEX_28 = 0x0000001c;
    public  static final int STYLEABLE_10_INDEX_6 = 0x00000006;
    public  static final int STYLEABLE_32_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_60_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_69_INDEX_29 = 0x0000001d;
    public  static final int STYLEABLE_10_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_21_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_32_INDEX_2 = 0x00000002;
    /**
     * STYLEABLE_41 holds exactly the pair 2130904092 and 2130904103. The same pair sits side by
     * side in many larger arrays, for example at positions 22 and 23 of STYLEABLE_8 and at 37 and
     * 38 of STYLEABLE_10.
     */
    public  static final int STYLEABLE_41_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_60_INDEX_6 = 0x00000006;
    public  static final int STYLEABLE_69_INDEX_30 = 0x0000001e;
    public  static final int STYLEABLE_10_INDEX_8 = 0x00000008;
    public  static final int STYLEABLE_32_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_41_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_69_INDEX_31 = 0x0000001f;
    public  static final int STYLEABLE_10_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_32_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_69_INDEX_32 = 0x00000020;
    public  static final int STYLEABLE_10_INDEX_10 = 0x0000000a;
    public  static final int STYLEABLE_32_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_42_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_33 = 0x00000021;
    public  static final int STYLEABLE_10_INDEX_11 = 0x0000000b;
    /**
     * STYLEABLE_24 has three entries, and positions 0, 1 and 2 are all named.
     */
    public  static final int STYLEABLE_24_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_42_INDEX_1 = 0x00000001;
    /**
     * STYLEABLE_63 has ten entries, and constants for positions 0 to 9 name every one of them.
     */
    public  static final int STYLEABLE_63_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_34 = 0x00000022;
    public  static final int STYLEABLE_10_INDEX_12 = 0x0000000c;
    public  static final int STYLEABLE_24_INDEX_1 = 0x00000001;
    /**
     * STYLEABLE_33 has eight entries, and only positions 0, 2, 4 and 7 are named in this class.
     */
    public  static final int STYLEABLE_33_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_63_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_69_INDEX_35 = 0x00000023;
    public  static final int STYLEABLE_10_INDEX_13 = 0x0000000d;
    public  static final int STYLEABLE_24_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_33_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_63_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_69_INDEX_36 = 0x00000024;
    public  static final int STYLEABLE_10_INDEX_14 = 0x0000000e;
    public  static final int STYLEABLE_33_INDEX_4 = 0x00000004;
    /**
     * STYLEABLE_44 has five entries, and positions 0 to 4 are all named.
     */
    public  static final int STYLEABLE_44_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_63_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_69_INDEX_37 = 0x00000025;
    public  static final int STYLEABLE_10_INDEX_15 = 0x0000000f;
    public  static final int STYLEABLE_33_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_44_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_63_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_69_INDEX_38 = 0x00000026;
    public  static final int STYLEABLE_10_INDEX_16 = 0x00000010;
    public  static final int STYLEABLE_44_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_63_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_69_INDEX_39 = 0x00000027;
    public  static final int STYLEABLE_10_INDEX_17 = 0x00000011;
    /**
     * STYLEABLE_34 has eleven entries. Constants exist for positions 1 to 5 and 7 to 10, and none
     * exist for 0 or 6.
     */
    public  static final int STYLEABLE_34_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_44_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_63_INDEX_6 = 0x00000006;
    public  static final int STYLEABLE_69_INDEX_40 = 0x00000028;
    public  static final int STYLEABLE_10_INDEX_18 = 0x00000012;
    /**
     * All five positions of STYLEABLE_28 are named. Its last entry, 2130903123, shows that a
     * shared id takes its position from each array separately: it is at position 4 here, at
     * position 3 in STYLEABLE_8 and at position 7 in STYLEABLE_31.
     */
    public  static final int STYLEABLE_28_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_34_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_44_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_63_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_69_INDEX_41 = 0x00000029;
    public  static final int STYLEABLE_10_INDEX_19 = 0x00000013;
    public  static final int STYLEABLE_28_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_34_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_63_INDEX_8 = 0x00000008;
    public  static final int STYLEABLE_69_INDEX_42 = 0x0000002a;
    public  static final int STYLEABLE_10_INDEX_20 = 0x00000014;
    public  static final int STYLEABLE_28_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_34_INDEX_4 = 0x00000004;
    /**
     * STYLEABLE_45 has three entries, all named. 16844159 is at position 1 here but at position 2
     * in STYLEABLE_44, so STYLEABLE_44_INDEX_2 and STYLEABLE_45_INDEX_1 select the same id from
     * different arrays.
     */
    public  static final int STYLEABLE_45_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_63_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_69_INDEX_43 = 0x0000002b;
    public  static final int STYLEABLE_10_INDEX_21 = 0x00000015;
    public  static final int STYLEABLE_28_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_34_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_45_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_69_INDEX_44 = 0x0000002c;
    public  static final int STYLEABLE_10_INDEX_22 = 0x00000016;
    public  static final int STYLEABLE_28_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_34_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_45_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_64_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_45 = 0x0000002d;
    public  static final int STYLEABLE_10_INDEX_23 = 0x00000017;
    public  static final int STYLEABLE_34_INDEX_8 = 0x00000008;
    public  static final int STYLEABLE_69_INDEX_46 = 0x0000002e;
    public  static final int STYLEABLE_10_INDEX_24 = 0x00000018;
    public  static final int STYLEABLE_34_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_69_INDEX_47 = 0x0000002f;
    public  static final int STYLEABLE_10_INDEX_25 = 0x00000019;
    /**
     * STYLEABLE_30 has seven entries, and positions 0 to 6 are all named.
     */
    public  static final int STYLEABLE_30_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_34_INDEX_10 = 0x0000000a;
    /**
     * STYLEABLE_47 has five entries, and positions 0 to 4 are all named.
     */
    public  static final int STYLEABLE_47_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_48 = 0x00000030;
    /**
     * The constants for one array are not kept together: those for STYLEABLE_8 start here and
     * continue near the top of the list. Searching by name prefix is the way to find every named
     * position of an array.
     */
    public  static final int STYLEABLE_8_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_10_INDEX_26 = 0x0000001a;
    public  static final int STYLEABLE_30_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_47_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_69_INDEX_49 = 0x00000031;
    public  static final int STYLEABLE_8_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_10_INDEX_27 = 0x0000001b;
    public  static final int STYLEABLE_30_INDEX_2 = 0x00000002;
    /**
     * STYLEABLE_35 has ten entries, and positions 0 to 9 are all named.
     */
    public  static final int STYLEABLE_35_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_47_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_68_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_50 = 0x00000032;
    public  static final int STYLEABLE_8_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_10_INDEX_28 = 0x0000001c;
    public  static final int STYLEABLE_30_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_35_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_47_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_69_INDEX_51 = 0x00000033;
    public  static final int STYLEABLE_8_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_10_INDEX_29 = 0x0000001d;
    public  static final int STYLEABLE_30_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_35_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_47_INDEX_4 = 0x00000004;
    /**
     * Named positions of STYLEABLE_69 are 0 to 62 and 65 to 74. Positions 63 and 64, which hold
     * 2130904092 and 2130904103, have no constants here.
     */
    public  static final int STYLEABLE_69_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_52 = 0x00000034;
    public  static final int STYLEABLE_8_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_10_INDEX_30 = 0x0000001e;
    public  static final int STYLEABLE_30_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_35_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_69_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_69_INDEX_53 = 0x00000035;
    public  static final int STYLEABLE_8_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_10_INDEX_31 = 0x0000001f;
    public  static final int STYLEABLE_30_INDEX_6 = 0x00000006;
    public  static final int STYLEABLE_35_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_69_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_69_INDEX_54 = 0x00000036;
    public  static final int STYLEABLE_8_INDEX_6 = 0x00000006;
    public  static final int STYLEABLE_10_INDEX_32 = 0x00000020;
    public  static final int STYLEABLE_35_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_69_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_69_INDEX_55 = 0x00000037;
    public  static final int STYLEABLE_8_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_10_INDEX_33 = 0x00000021;
    /**
     * STYLEABLE_31 has 24 entries. Every position from 0 to 23 is named except 20, which holds
     * 2130904103.
     */
    public  static final int STYLEABLE_31_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_35_INDEX_6 = 0x00000006;
    public  static final int STYLEABLE_69_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_69_INDEX_56 = 0x00000038;
    public  static final int STYLEABLE_8_INDEX_8 = 0x00000008;
    public  static final int STYLEABLE_10_INDEX_34 = 0x00000022;
    public  static final int STYLEABLE_31_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_35_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_69_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_69_INDEX_57 = 0x00000039;
    public  static final int STYLEABLE_8_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_10_INDEX_35 = 0x00000023;
    public  static final int STYLEABLE_31_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_35_INDEX_8 = 0x00000008;
    /**
     * STYLEABLE_52 has one entry, so 0 is its only valid position. Any other index into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public  static final int STYLEABLE_52_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_6 = 0x00000006;
    public  static final int STYLEABLE_69_INDEX_58 = 0x0000003a;
    public  static final int STYLEABLE_8_INDEX_10 = 0x0000000a;
    public  static final int STYLEABLE_10_INDEX_36 = 0x00000024;
    public  static final int STYLEABLE_31_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_35_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_69_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_69_INDEX_59 = 0x0000003b;
    public  static final int STYLEABLE_8_INDEX_11 = 0x0000000b;
    public  static final int STYLEABLE_10_INDEX_37 = 0x00000025;
    public  static final int STYLEABLE_31_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_69_INDEX_8 = 0x00000008;
    public  static final int STYLEABLE_69_INDEX_60 = 0x0000003c;
    public  static final int STYLEABLE_8_INDEX_12 = 0x0000000c;
    public  static final int STYLEABLE_10_INDEX_39 = 0x00000027;
    public  static final int STYLEABLE_31_INDEX_5 = 0x00000005;
    public  static final int STYLEABLE_69_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_69_INDEX_61 = 0x0000003d;
    public  static final int STYLEABLE_8_INDEX_13 = 0x0000000d;
    public  static final int STYLEABLE_10_INDEX_40 = 0x00000028;
    public  static final int STYLEABLE_31_INDEX_6 = 0x00000006;
    /**
     * STYLEABLE_37 has eleven entries. Positions 0 to 4 and 6 to 10 are named, and position 5,
     * 2130903199, is not.
     */
    public  static final int STYLEABLE_37_INDEX_0 = 0x00000000;
    /**
     * STYLEABLE_55 has a single entry, so this constant names its only valid position.
     */
    public  static final int STYLEABLE_55_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_10 = 0x0000000a;
    public  static final int STYLEABLE_69_INDEX_62 = 0x0000003e;
    public  static final int STYLEABLE_8_INDEX_14 = 0x0000000e;
    public  static final int STYLEABLE_10_INDEX_41 = 0x00000029;
    public  static final int STYLEABLE_31_INDEX_7 = 0x00000007;
    public  static final int STYLEABLE_37_INDEX_1 = 0x00000001;
    public  static final int STYLEABLE_69_INDEX_11 = 0x0000000b;
    public  static final int STYLEABLE_69_INDEX_65 = 0x00000041;
    public  static final int STYLEABLE_8_INDEX_15 = 0x0000000f;
    public  static final int STYLEABLE_31_INDEX_8 = 0x00000008;
    public  static final int STYLEABLE_37_INDEX_2 = 0x00000002;
    public  static final int STYLEABLE_69_INDEX_12 = 0x0000000c;
    public  static final int STYLEABLE_69_INDEX_66 = 0x00000042;
    public  static final int STYLEABLE_8_INDEX_16 = 0x00000010;
    public  static final int STYLEABLE_31_INDEX_9 = 0x00000009;
    public  static final int STYLEABLE_37_INDEX_3 = 0x00000003;
    public  static final int STYLEABLE_69_INDEX_13 = 0x0000000d;
    public  static final int STYLEABLE_69_INDEX_67 = 0x00000043;
    public  static final int STYLEABLE_8_INDEX_17 = 0x00000011;
    public  static final int STYLEABLE_31_INDEX_10 = 0x0000000a;
    public  static final int STYLEABLE_37_INDEX_4 = 0x00000004;
    public  static final int STYLEABLE_58_INDEX_0 = 0x00000000;
    public  static final int STYLEABLE_69_INDEX_14 = 0x0000000e;
    /**
     * This is the last of the index constants. The order in which they are declared has no effect
     * on their values, which depend only on the order of entries in the arrays below.
     */
    public  static final int STYLEABLE_69_INDEX_68 = 0x00000044;

    /**
     * Each array lists its ids in strictly ascending numeric order, and the INDEX constants above
     * depend on that exact order. Inserting or removing an id shifts every later entry, so each
     * constant for a later position in that array would have to change with it. The final modifier
     * fixes only the reference: the elements can still be assigned, and all readers share this one
     * array. STYLEABLE_1 through STYLEABLE_7 have no INDEX constants in this class.
     */
    public static final int[] STYLEABLE_1 = { 16842964, 16843919, 16844096, 2130903490, 2130903519, 2130903818, 2130903819, 2130903820, 2130904172 };
    public static final int[] STYLEABLE_2 = { 2130904163, 2130904164, 2130904168, 2130904169 };
    public static final int[] STYLEABLE_3 = { 2130903814, 2130903815, 2130903816 };
    public static final int[] STYLEABLE_4 = { 2130903103, 2130903115, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129, 2130903130, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903660, 2130903661, 2130903742, 2130903909, 2130903913, 2130903995, 2130903997, 2130904410, 2130904411 };
    public static final int[] STYLEABLE_5 = { 16843065, 2130903645, 2130903684, 2130903687, 2130903692, 2130903923, 2130904116, 2130904118, 2130904372, 2130904375, 2130904392, 2130904420, 2130904426, 2130904428, 2130904429, 2130904430 };
    public static final int[] STYLEABLE_6 = { 2130903083, 2130903123, 2130903490, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903649, 2130903919, 2130903988, 2130904009, 2130904011, 2130904012, 2130904069 };
    public static final int[] STYLEABLE_7 = { 16843072, 2130903361, 2130903705, 2130904092, 2130904103 };
    /**
     * The first five entries match the first five of STYLEABLE_60, so positions 0 to 4 hold the
     * same ids in both arrays, while later positions differ. There are 25 entries, at positions 0
     * to 24.
     */
    public static final int[] STYLEABLE_8 = { 16843039, 16843040, 16843840, 2130903123, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903156, 2130903157, 2130903158, 2130903159, 2130903622, 2130903847, 2130903848, 2130903849, 2130904009, 2130904011, 2130904012, 2130904016, 2130904092, 2130904103, 2130904115 };
    public static final int[] STYLEABLE_9 = { 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219 };
    /**
     * 42 entries, so valid positions run from 0 to 41. An index of 42 or more throws.
     */
    public static final int[] STYLEABLE_10 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903229, 2130903230, 2130903234, 2130903235, 2130903238, 2130903239, 2130903240, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903253, 2130903254, 2130903255, 2130903257, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903507, 2130903646, 2130903664, 2130903669, 2130904071, 2130904092, 2130904103, 2130904121, 2130904292, 2130904307 };
    public static final int[] STYLEABLE_11 = { 2130903228, 2130903249, 2130903250, 2130903251, 2130904089, 2130904133, 2130904134 };
    public static final int[] STYLEABLE_12 = { 2130903683, 2130903686, 2130903688, 2130903690, 2130903691 };
    /**
     * Both of these short arrays are fully named: STYLEABLE_13 has two entries and STYLEABLE_14
     * has three.
     */
    public static final int[] STYLEABLE_13 = { 2130903268, 2130903271 };
    public static final int[] STYLEABLE_14 = { 2130903269, 2130903881, 2130904090 };
    public static final int[] STYLEABLE_15 = { 2130903284, 2130903285, 2130903286, 2130903287, 2130903288, 2130903289, 2130903402, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903552, 2130903617, 2130903912, 2130904078, 2130904080, 2130904173, 2130904184, 2130904186, 2130904342, 2130904344, 2130904345, 2130904352, 2130904353, 2130904356, 2130904359 };
    public static final int[] STYLEABLE_16 = { 2130903752, 2130903753 };
    public static final int[] STYLEABLE_17 = { 2130903123, 2130904009, 2130904016 };
    public static final int[] STYLEABLE_18 = { 2130903283, 2130903490, 2130903542, 2130903543, 2130903646, 2130904121, 2130904125 };
    public static final int[] STYLEABLE_19 = { 2130903147, 2130903148 };
    public static final int[] STYLEABLE_20 = { 16842766, 2130903123, 2130903124, 2130903163, 2130903490, 2130903507, 2130903560, 2130903561, 2130903646, 2130903662, 2130903911, 2130904046, 2130904071, 2130904092, 2130904103, 2130904121, 2130904406 };
    /**
     * Its single entry equals STYLEABLE_19[0], and its only valid position is 0.
     */
    public static final int[] STYLEABLE_21 = { 2130903147 };
    public static final int[] STYLEABLE_22 = { 2130903123, 2130903845, 2130903847, 2130903848, 2130903849 };
    public static final int[] STYLEABLE_23 = { 2130903657, 2130903823 };
    public static final int[] STYLEABLE_24 = { 16843017, 16843264, 2130903619 };
    public static final int[] STYLEABLE_25 = { 2130903845, 2130903847, 2130903848, 2130903849, 2130904009, 2130904011, 2130904012, 2130904014, 2130904016 };
    public static final int[] STYLEABLE_26 = { 2130903682, 2130903689, 2130904388, 2130904390, 2130904391 };
    public static final int[] STYLEABLE_27 = { 2130903369, 2130903370, 2130903385, 2130903687, 2130903691 };
    /**
     * Five entries, named by STYLEABLE_28_INDEX_0 through STYLEABLE_28_INDEX_4.
     */
    public static final int[] STYLEABLE_28 = { 2130903116, 2130903117, 2130903118, 2130903119, 2130903123 };
    public static final int[] STYLEABLE_29 = { 2130903850, 2130903851, 2130903852, 2130903853, 2130903854, 2130903855 };
    public static final int[] STYLEABLE_30 = { 16843296, 16843916, 2130903482, 2130904128, 2130904129, 2130904130, 2130904131 };
    /**
     * 24 entries, at positions 0 to 23. The first seven are the smaller ids, so 2130903123 lands
     * at position 7.
     */
    public static final int[] STYLEABLE_31 = { 16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903123, 2130903124, 2130903412, 2130903490, 2130903663, 2130903665, 2130903667, 2130903668, 2130903670, 2130903671, 2130904005, 2130904071, 2130904092, 2130904103, 2130904175, 2130904176, 2130904358 };
    public static final int[] STYLEABLE_32 = { 16842766, 16843027, 2130903196, 2130903694, 2130904092, 2130904103 };
    public static final int[] STYLEABLE_33 = { 16842766, 16843027, 2130903227, 2130903694, 2130904089, 2130904092, 2130904103, 2130904134 };
    public static final int[] STYLEABLE_34 = { 16843277, 2130903123, 2130903440, 2130903441, 2130903442, 2130903443, 2130903994, 2130904056, 2130904442, 2130904443, 2130904444 };
    public static final int[] STYLEABLE_35 = { 16843191, 16843192, 16843193, 16843194, 2130903702, 2130903716, 2130903717, 2130903724, 2130903725, 2130903730 };
    public static final int[] STYLEABLE_36 = { 16843237, 2130903204, 2130903229, 2130903231, 2130903232, 2130903233, 2130903234, 2130904071, 2130904092, 2130904103, 2130904165, 2130904175, 2130904176 };
    /**
     * Eleven entries. Position 5 holds 2130903199, the same id that opens STYLEABLE_40.
     */
    public static final int[] STYLEABLE_37 = { 16843015, 2130903188, 2130903190, 2130903192, 2130903193, 2130903199, 2130903220, 2130903236, 2130903508, 2130903515, 2130904408 };
    public static final int[] STYLEABLE_38 = { 2130904166, 2130904167 };
    public static final int[] STYLEABLE_39 = { 2130903457, 2130903459, 2130903460, 2130903462, 2130903744 };
    public static final int[] STYLEABLE_40 = { 2130903199, 2130904408 };
    public static final int[] STYLEABLE_41 = { 2130904092, 2130904103 };
    public static final int[] STYLEABLE_42 = { 2130903439, 2130904174 };
    public static final int[] STYLEABLE_43 = { 2130904317, 2130904318, 2130904319, 2130904320, 2130904377, 2130904378, 2130904379 };
    public static final int[] STYLEABLE_44 = { 16843958, 16844144, 16844159, 2130903615, 2130903822 };
    public static final int[] STYLEABLE_45 = { 16842804, 16844159, 2130903822 };
    public static final int[] STYLEABLE_46 = { 2130903123, 2130903270, 2130903733 };
    public static final int[] STYLEABLE_47 = { 2130903842, 2130903844, 2130903988, 2130904185, 2130904343 };
    public static final int[] STYLEABLE_48 = { 16843093, 16843097, 16843173, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903527, 2130903541, 2130903846, 2130904092 };
    public static final int[] STYLEABLE_49 = { 2130903078, 2130903123, 2130903490, 2130903658, 2130903659, 2130903666, 2130903700, 2130903701, 2130903703, 2130903706, 2130903708, 2130903709, 2130903713, 2130903714, 2130903715, 2130903727, 2130903728, 2130903729, 2130903730, 2130903737, 2130903738, 2130903741, 2130903916, 2130903918 };
    public static final int[] STYLEABLE_50 = { 2130903282, 2130903394, 2130903519, 2130903526, 2130903528, 2130903529, 2130903638, 2130903639, 2130903711, 2130903723, 2130903920, 2130904009, 2130904014, 2130904016, 2130904081, 2130904092, 2130904103, 2130904182 };
    public static final int[] STYLEABLE_51 = { 16842931, 16842964, 16842973, 16843039, 2130903166, 2130903459, 2130903460, 2130903480, 2130903490, 2130903504, 2130903638, 2130903701, 2130903704, 2130903707, 2130903708, 2130903709, 2130903710, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903726, 2130903728, 2130903730, 2130903731, 2130903918, 2130904092, 2130904103, 2130904160, 2130904178, 2130904179, 2130904180, 2130904181, 2130904367 };
    public static final int[] STYLEABLE_52 = { 2130903881 };
    public static final int[] STYLEABLE_53 = { 2130903924, 2130904409 };
    public static final int[] STYLEABLE_54 = { 2130903695 };
    public static final int[] STYLEABLE_55 = { 2130903155 };
    public static final int[] STYLEABLE_56 = { 16842804, 16843039, 16843087, 16843088, 2130903123, 2130903445, 2130903447, 2130903490, 2130903618, 2130903647, 2130903818, 2130903819, 2130903988, 2130904175, 2130904176, 2130904289, 2130904341 };
    public static final int[] STYLEABLE_57 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903093, 2130903094, 2130903106, 2130903113, 2130903123, 2130903272, 2130903360, 2130903446, 2130903623, 2130903638, 2130903647, 2130903672, 2130903745, 2130904052, 2130904053, 2130904082, 2130904083, 2130904084, 2130904183, 2130904193, 2130904407, 2130904418 };
    /**
     * The ten ids rise from 2130903407 to 2130903417 but skip 2130903412, so position and id do
     * not step together: position 5 holds 2130903413, not 2130903412.
     */
    public static final int[] STYLEABLE_58 = { 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417 };
    public static final int[] STYLEABLE_59 = { 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130904092, 2130904103, 2130904175, 2130904176 };
    public static final int[] STYLEABLE_60 = { 16843039, 16843040, 16843840, 2130903123, 2130903149, 2130903406, 2130904092, 2130904103 };
    public static final int[] STYLEABLE_61 = { 16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130903221, 2130903636, 2130903637, 2130903736, 2130903739, 2130903925, 2130904314, 2130904315, 2130904316, 2130904321, 2130904322, 2130904323, 2130904327, 2130904328, 2130904329, 2130904330, 2130904331, 2130904335, 2130904336, 2130904337, 2130904338, 2130904372, 2130904373, 2130904374, 2130904376, 2130904380, 2130904381, 2130904382, 2130904383, 2130904384, 2130904385, 2130904386, 2130904387, 2130904389, 2130904391 };
    public static final int[] STYLEABLE_62 = { 2130904137, 2130904138, 2130904139 };
    public static final int[] STYLEABLE_63 = { 16843039, 2130903076, 2130903096, 2130903120, 2130903123, 2130903124, 2130903490, 2130903907, 2130904092, 2130904103 };
    /**
     * Several of STYLEABLE_64 to STYLEABLE_68 have one entry, for which 0 is the only valid
     * position. Of these five arrays, only STYLEABLE_64 and STYLEABLE_68 have an INDEX constant in
     * this class.
     */
    public static final int[] STYLEABLE_64 = { 2130904431 };
    public static final int[] STYLEABLE_65 = { 2130904408 };
    public static final int[] STYLEABLE_66 = { 16842754, 16842994, 16843087 };
    public static final int[] STYLEABLE_67 = { 2130904198, 2130904199, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207, 2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214, 2130904215, 2130904216, 2130904217, 2130904218, 2130904219, 2130904221, 2130904222, 2130904224, 2130904225, 2130904226 };
    public static final int[] STYLEABLE_68 = { 2130904297 };
    /**
     * This is the longest array, with 75 entries. Positions 7 to 17 hold the consecutive ids
     * 2130903171 to 2130903181, so in that run the id is 2130903164 plus the position; position
     * 10, for example, gives 2130903174.
     */
    public static final int[] STYLEABLE_69 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903426, 2130903427, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903516, 2130903517, 2130903525, 2130903641, 2130903642, 2130903643, 2130903644, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904033, 2130904034, 2130904035, 2130904042, 2130904043, 2130904044, 2130904092, 2130904103, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904159, 2130904190, 2130904191, 2130904192 };
    /**
     * Three entries, and positions 0, 1 and 2 are all named.
     */
    public static final int[] STYLEABLE_70 = { 16842804, 2130903505, 2130903506 };
    /**
     * Nine entries, with no INDEX constants for this array in the class. Because it is the last
     * table, an array added after it changes no existing position.
     */
    public static final int[] STYLEABLE_71 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903123, 2130904120 };
}
