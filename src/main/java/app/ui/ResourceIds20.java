/*
 * Defines integer identifiers as static final fields in eleven nested classes of large values,
 * ResourceGroupA to ResourceGroupK, and one more, StyleableGroup, that pairs small int constants
 * with 29 int arrays. There are no methods. The only state is these fields, fixed when each nested
 * class is initialized, and callers read them by name. Within each ResourceGroup every value gives
 * the same quotient when divided by 65536, and no two groups share a quotient, so their ranges
 * never overlap. StyleableGroup's constants lie between 0 and 126, inside the index range of its
 * longest array, and every array there is in ascending order.
 */
package app.ui;

/**
 * Holds only nested classes and declares no constructor, so Java supplies a public no-argument
 * one, and an instance would carry no state. Values are reached through the nested names, as in
 * ResourceIds20.ResourceGroupA.res1. Each nested class is initialized separately from the others
 * and from this one.
 */
public final class ResourceIds20 {
    /**
     * Ten values that fill the run 2130771968 to 2130771977 with no gap and no repeat: each
     * divided by 65536 gives 32513, with remainders 0 to 9. Names do not follow numeric order, so
     * one constant cannot be derived from another by adding to it. res1 is the base plus 8, while
     * res2 is the base itself.
     */
    public static final class ResourceGroupA {
        /**
         * Each field whose value sits in its declaration is a constant variable. javac copies the
         * number into every class that reads it, and such a read does not trigger initialization
         * of the nested class. A changed number therefore reaches only classes compiled again
         * against it; callers compiled earlier keep the old value.
         */
        public static final int res1 = 2130771976;
        public static final int res2 = 2130771968;
        public static final int res3 = 2130771969;
        public static final int res4 = 2130771970;
        public static final int res5 = 2130771971;
        /**
         * res6 and res7 swap numeric order, 2130771973 before 2130771972. Subtracting 2130771968
         * from res1 through res10 gives 8, 0, 1, 2, 3, 5, 4, 6, 7, 9, so in declaration order the
         * sequence drops only twice, after res1 and after res6.
         */
        public static final int res6 = 2130771973;
        public static final int res7 = 2130771972;
        public static final int res8 = 2130771974;
        public static final int res9 = 2130771975;
        /**
         * res10 is the largest value, remainder 9, and res2 the smallest. A test such as value >=
         * res2 && value <= res10 therefore accepts exactly the ten numbers declared here, because
         * the run has no gaps.
         */
        public static final int res10 = 2130771977;
    }

    /**
     * 209 values, each with quotient 32516 after dividing by 65536. The smallest is res2,
     * 2130968579 (remainder 3), and the largest is res183, 2130970224 (remainder 1648). Unlike
     * ResourceGroupA this run has gaps, 2130968597 for one, so a test between those bounds also
     * accepts numbers that match no field. The large entries of the StyleableGroup arrays share
     * this quotient, and many of them equal fields here.
     */
    public static final class ResourceGroupB {
        /**
         * res1 is entry 10 of StyleableGroup.styleable10 and res2 is entry 2 of it. That array
         * begins with two smaller values outside this group's range, so a field's place in this
         * class does not give its index there.
         */
        public static final int res1 = 2130968587;
        public static final int res2 = 2130968579;
        public static final int res3 = 2130968580;
        public static final int res4 = 2130968581;
        public static final int res5 = 2130968582;
        public static final int res6 = 2130968584;
        public static final int res7 = 2130968583;
        public static final int res8 = 2130968585;
        public static final int res9 = 2130968586;
        public static final int res10 = 2130968588;
        public static final int res11 = 2130968589;
        public static final int res12 = 2130968590;
        public static final int res13 = 2130968592;
        public static final int res14 = 2130968591;
        public static final int res15 = 2130968593;
        public static final int res16 = 2130968594;
        public static final int res17 = 2130968596;
        public static final int res18 = 2130968595;
        public static final int res19 = 2130968598;
        public static final int res20 = 2130968603;
        public static final int res21 = 2130968600;
        public static final int res22 = 2130968599;
        public static final int res23 = 2130968601;
        public static final int res24 = 2130968602;
        public static final int res25 = 2130968605;
        public static final int res26 = 2130968604;
        public static final int res27 = 2130968606;
        public static final int res28 = 2130968609;
        public static final int res29 = 2130968607;
        public static final int res30 = 2130968610;
        public static final int res31 = 2130968611;
        /**
         * res32 jumps to remainder 74 right after res31 at remainder 35, and res33 falls back to
         * 42. Past this point field order follows value only loosely, so any lookup that needs
         * sorted values has to sort them itself.
         */
        public static final int res32 = 2130968650;
        public static final int res33 = 2130968618;
        public static final int res34 = 2130968612;
        public static final int res35 = 2130968614;
        public static final int res36 = 2130968616;
        public static final int res37 = 2130968619;
        public static final int res38 = 2130968620;
        /**
         * res39 is the only entry of StyleableGroup.styleable11, so matching an id against element
         * 0 of that array is the same test as comparing it with this field.
         */
        public static final int res39 = 2130968625;
        public static final int res40 = 2130968621;
        /**
         * res41 and res42 hold the consecutive values 2130968640 and 2130968641 and are the first
         * two entries of StyleableGroup.styleable13. The other six entries of that array are
         * res143, res184, res73, res79, res140 and res163, listed in the array's ascending order.
         */
        public static final int res41 = 2130968640;
        public static final int res42 = 2130968641;
        public static final int res43 = 2130968671;
        public static final int res44 = 2130968669;
        public static final int res45 = 2130968662;
        public static final int res46 = 2130968670;
        public static final int res47 = 2130968672;
        public static final int res48 = 2130968742;
        public static final int res49 = 2130968784;
        public static final int res50 = 2130968785;
        public static final int res51 = 2130968786;
        public static final int res52 = 2130968787;
        public static final int res53 = 2130968788;
        public static final int res54 = 2130968795;
        public static final int res55 = 2130968796;
        public static final int res56 = 2130968797;
        public static final int res57 = 2130968798;
        public static final int res58 = 2130968824;
        public static final int res59 = 2130968799;
        public static final int res60 = 2130968835;
        public static final int res61 = 2130968869;
        /**
         * res62 sits at remainder 1459, near the top of the group's range, while its neighbours
         * res61 and res63 sit at 293 and 868. In StyleableGroup.styleable10 it is entry 102.
         */
        public static final int res62 = 2130970035;
        public static final int res63 = 2130969444;
        public static final int res64 = 2130969085;
        public static final int res65 = 2130969042;
        public static final int res66 = 2130969030;
        public static final int res67 = 2130969040;
        public static final int res68 = 2130969041;
        public static final int res69 = 2130969048;
        public static final int res70 = 2130969043;
        public static final int res71 = 2130969051;
        public static final int res72 = 2130969053;
        public static final int res73 = 2130969071;
        public static final int res74 = 2130969080;
        public static final int res75 = 2130969081;
        public static final int res76 = 2130969224;
        /**
         * res77, 2130969119, and res89, 2130969272, are the two entries of
         * StyleableGroup.styleable6, in that order, since res77 is the smaller.
         */
        public static final int res77 = 2130969119;
        public static final int res78 = 2130969086;
        public static final int res79 = 2130969215;
        public static final int res80 = 2130969238;
        public static final int res81 = 2130969232;
        public static final int res82 = 2130969239;
        public static final int res83 = 2130969243;
        public static final int res84 = 2130969258;
        public static final int res85 = 2130969255;
        public static final int res86 = 2130969265;
        public static final int res87 = 2130969076;
        public static final int res88 = 2130969333;
        public static final int res89 = 2130969272;
        public static final int res90 = 2130969275;
        public static final int res91 = 2130969291;
        public static final int res92 = 2130969088;
        public static final int res93 = 2130969436;
        public static final int res94 = 2130969439;
        public static final int res95 = 2130969440;
        public static final int res96 = 2130969087;
        public static final int res97 = 2130969441;
        public static final int res98 = 2130969443;
        public static final int res99 = 2130969682;
        public static final int res100 = 2130969649;
        public static final int res101 = 2130969528;
        public static final int res102 = 2130969445;
        public static final int res103 = 2130969568;
        public static final int res104 = 2130969451;
        public static final int res105 = 2130969653;
        public static final int res106 = 2130969650;
        public static final int res107 = 2130969448;
        public static final int res108 = 2130969670;
        public static final int res109 = 2130969674;
        public static final int res110 = 2130969677;
        public static final int res111 = 2130969217;
        public static final int res112 = 2130969683;
        public static final int res113 = 2130969651;
        public static final int res114 = 2130969705;
        public static final int res115 = 2130969706;
        /**
         * res116, remainder 443, is entry 9 of StyleableGroup.styleable1. StyleableGroup.res10
         * equals 9, so styleable1[StyleableGroup.res10] evaluates to this same number.
         */
        public static final int res116 = 2130969019;
        public static final int res117 = 2130969707;
        public static final int res118 = 2130969712;
        public static final int res119 = 2130969740;
        public static final int res120 = 2130969453;
        public static final int res121 = 2130969720;
        public static final int res122 = 2130969721;
        public static final int res123 = 2130969739;
        public static final int res124 = 2130969446;
        public static final int res125 = 2130969743;
        public static final int res126 = 2130969748;
        public static final int res127 = 2130969449;
        public static final int res128 = 2130969749;
        public static final int res129 = 2130969750;
        public static final int res130 = 2130969797;
        public static final int res131 = 2130969800;
        public static final int res132 = 2130969798;
        public static final int res133 = 2130969801;
        public static final int res134 = 2130969802;
        public static final int res135 = 2130969831;
        public static final int res136 = 2130969825;
        public static final int res137 = 2130969835;
        public static final int res138 = 2130969846;
        public static final int res139 = 2130969858;
        public static final int res140 = 2130969857;
        public static final int res141 = 2130969859;
        public static final int res142 = 2130969861;
        public static final int res143 = 2130968691;
        public static final int res144 = 2130969868;
        public static final int res145 = 2130969968;
        public static final int res146 = 2130969964;
        /**
         * res147's value, 2130969940, is the only entry of StyleableGroup.styleable21 and appears
         * in no other array there.
         */
        public static final int res147 = 2130969940;
        public static final int res148 = 2130969965;
        public static final int res149 = 2130969967;
        public static final int res150 = 2130969973;
        public static final int res151 = 2130969969;
        public static final int res152 = 2130969975;
        public static final int res153 = 2130969977;
        public static final int res154 = 2130969976;
        public static final int res155 = 2130969978;
        public static final int res156 = 2130970012;
        public static final int res157 = 2130970113;
        public static final int res158 = 2130970055;
        public static final int res159 = 2130970043;
        public static final int res160 = 2130970037;
        public static final int res161 = 2130970044;
        public static final int res162 = 2130970056;
        public static final int res163 = 2130970079;
        public static final int res164 = 2130970089;
        public static final int res165 = 2130970110;
        public static final int res166 = 2130970105;
        public static final int res167 = 2130970111;
        /**
         * res168, 2130968881, and res208, 2130968880, are consecutive values declared far apart.
         * In StyleableGroup.styleable26 they sit at indices 4 and 3, next to each other as that
         * array's ascending order requires.
         */
        public static final int res168 = 2130968881;
        public static final int res169 = 2130970116;
        public static final int res170 = 2130970114;
        public static final int res171 = 2130970117;
        public static final int res172 = 2130970119;
        public static final int res173 = 2130970135;
        public static final int res174 = 2130970124;
        public static final int res175 = 2130970187;
        public static final int res176 = 2130970215;
        public static final int res177 = 2130970218;
        public static final int res178 = 2130970216;
        public static final int res179 = 2130970219;
        public static final int res180 = 2130970220;
        public static final int res181 = 2130970223;
        public static final int res182 = 2130970221;
        /**
         * res183 holds the group's largest value, 2130970224, which is also the last entry of
         * StyleableGroup.styleable10, at index 126. StyleableGroup.res175 equals 126, so
         * styleable10[StyleableGroup.res175] yields exactly this number, and
         * Arrays.binarySearch(styleable10, res183) returns 126.
         */
        public static final int res183 = 2130970224;
        public static final int res184 = 2130968892;
        public static final int res185 = 2130968895;
        public static final int res186 = 2130968897;
        public static final int res187 = 2130968927;
        public static final int res188 = 2130968901;
        public static final int res189 = 2130970222;
        public static final int res190 = 2130970042;
        public static final int res191 = 2130968899;
        public static final int res192 = 2130968984;
        public static final int res193 = 2130970039;
        public static final int res194 = 2130968971;
        /**
         * res195, res196, res194 and res206 hold 2130968968, 2130968970, 2130968971 and
         * 2130968972. Those values appear at indices 3, 5, 6 and 7 of StyleableGroup.styleable1
         * and also in styleable26. Meanwhile 2130968969 and 2130968973, which sit between and
         * beside them in both arrays, match no field of this group.
         */
        public static final int res195 = 2130968968;
        public static final int res196 = 2130968970;
        public static final int res197 = 2130969684;
        public static final int res198 = 2130968876;
        public static final int res199 = 2130968929;
        public static final int res200 = 2130968950;
        public static final int res201 = 2130968957;
        public static final int res202 = 2130970078;
        public static final int res203 = 2130968900;
        public static final int res204 = 2130970112;
        public static final int res205 = 2130970125;
        public static final int res206 = 2130968972;
        public static final int res207 = 2130970217;
        public static final int res208 = 2130968880;
        /**
         * The last field, res209 at remainder 1227, is neither the largest nor the smallest value.
         * It is entry 98 of StyleableGroup.styleable10, so the array, not this listing, gives the
         * sorted order.
         */
        public static final int res209 = 2130969803;
    }

    /**
     * Two consecutive values with quotient 32517 and remainders 0 and 1, so res1 is an exact
     * multiple of 65536 (32517 × 65536 = 2131034112). The quotient sits between ResourceGroupB's
     * 32516 and ResourceGroupD's 32518, so integer division by 65536 alone tells these values
     * apart from both neighbours.
     */
    public static final class ResourceGroupC {
        public static final int res1 = 2131034112;
        public static final int res2 = 2131034113;
    }

    /**
     * 67 values, each with quotient 32518. Remainders run from 18 at res2 (2131099666) to 974 at
     * res65 (2131100622), with wide gaps between clusters, so a range test on those bounds also
     * admits numbers declared nowhere here.
     */
    public static final class ResourceGroupD {
        public static final int res1 = 2131099680;
        public static final int res2 = 2131099666;
        public static final int res3 = 2131099667;
        public static final int res4 = 2131099670;
        /**
         * The first fields skip numbers: res2, res3 and res4 hold 2131099666, 2131099667 and
         * 2131099670, and res5 jumps to 2131099675. This group lacks the gapless head that
         * ResourceGroupA has.
         */
        public static final int res5 = 2131099675;
        public static final int res6 = 2131099677;
        public static final int res7 = 2131099676;
        public static final int res8 = 2131099678;
        public static final int res9 = 2131099679;
        public static final int res10 = 2131099681;
        public static final int res11 = 2131099682;
        public static final int res12 = 2131099683;
        public static final int res13 = 2131099691;
        public static final int res14 = 2131099684;
        public static final int res15 = 2131099692;
        public static final int res16 = 2131099696;
        public static final int res17 = 2131099698;
        public static final int res18 = 2131099697;
        public static final int res19 = 2131099699;
        public static final int res20 = 2131099720;
        public static final int res21 = 2131099717;
        public static final int res22 = 2131099716;
        public static final int res23 = 2131099718;
        public static final int res24 = 2131099719;
        public static final int res25 = 2131099758;
        public static final int res26 = 2131099721;
        public static final int res27 = 2131099759;
        /**
         * res29, res28, res30 and res31 hold 2131099842 to 2131099845 in that order, remainders
         * 194 to 197, so the first two names run against the values.
         */
        public static final int res28 = 2131099843;
        public static final int res29 = 2131099842;
        public static final int res30 = 2131099844;
        public static final int res31 = 2131099845;
        /**
         * The seven consecutive values 2131100380 to 2131100386 belong, in numeric order, to
         * res42, res32, res45, res44, res46, res43 and res47. The run has no gap, but its lowest
         * value is res42's and its highest res47's, with res32 second.
         */
        public static final int res32 = 2131100381;
        public static final int res33 = 2131099865;
        public static final int res34 = 2131099851;
        public static final int res35 = 2131099852;
        public static final int res36 = 2131099864;
        public static final int res37 = 2131100300;
        public static final int res38 = 2131100301;
        public static final int res39 = 2131100304;
        public static final int res40 = 2131100302;
        public static final int res41 = 2131100305;
        public static final int res42 = 2131100380;
        public static final int res43 = 2131100385;
        public static final int res44 = 2131100383;
        public static final int res45 = 2131100382;
        public static final int res46 = 2131100384;
        public static final int res47 = 2131100386;
        public static final int res48 = 2131100533;
        public static final int res49 = 2131100537;
        public static final int res50 = 2131100538;
        public static final int res51 = 2131100540;
        public static final int res52 = 2131100541;
        public static final int res53 = 2131100542;
        public static final int res54 = 2131100543;
        public static final int res55 = 2131100602;
        public static final int res56 = 2131100603;
        public static final int res57 = 2131100605;
        public static final int res58 = 2131100609;
        public static final int res59 = 2131100606;
        public static final int res60 = 2131100610;
        public static final int res61 = 2131100617;
        public static final int res62 = 2131100532;
        public static final int res63 = 2131100620;
        public static final int res64 = 2131100621;
        public static final int res65 = 2131100622;
        public static final int res66 = 2131100618;
        /**
         * res61, res66, res67, res63, res64 and res65 hold 2131100617 to 2131100622 in that order.
         * The last field declared is the third value of its run, and res65, not res67, holds the
         * group's largest value.
         */
        public static final int res67 = 2131100619;
    }

    /**
     * 72 values with quotient 32519. All but three remainders lie between 4 (res2, 2131165188) and
     * 220 (res69, 2131165404); res71, res68 and res67 sit apart at 917, 918 and 925.
     */
    public static final class ResourceGroupE {
        public static final int res1 = 2131165198;
        public static final int res2 = 2131165188;
        public static final int res3 = 2131165190;
        public static final int res4 = 2131165191;
        public static final int res5 = 2131165192;
        public static final int res6 = 2131165195;
        public static final int res7 = 2131165194;
        public static final int res8 = 2131165196;
        public static final int res9 = 2131165197;
        public static final int res10 = 2131165199;
        public static final int res11 = 2131165200;
        public static final int res12 = 2131165201;
        public static final int res13 = 2131165203;
        public static final int res14 = 2131165202;
        public static final int res15 = 2131165204;
        public static final int res16 = 2131165206;
        public static final int res17 = 2131165208;
        public static final int res18 = 2131165207;
        public static final int res19 = 2131165209;
        public static final int res20 = 2131165216;
        public static final int res21 = 2131165212;
        public static final int res22 = 2131165211;
        public static final int res23 = 2131165213;
        public static final int res24 = 2131165214;
        public static final int res25 = 2131165218;
        public static final int res26 = 2131165217;
        public static final int res27 = 2131165219;
        public static final int res28 = 2131165223;
        public static final int res29 = 2131165222;
        public static final int res30 = 2131165224;
        public static final int res31 = 2131165225;
        public static final int res32 = 2131165240;
        public static final int res33 = 2131165230;
        public static final int res34 = 2131165227;
        public static final int res35 = 2131165228;
        public static final int res36 = 2131165229;
        public static final int res37 = 2131165231;
        public static final int res38 = 2131165232;
        public static final int res39 = 2131165234;
        public static final int res40 = 2131165233;
        public static final int res41 = 2131165235;
        public static final int res42 = 2131165239;
        public static final int res43 = 2131165246;
        public static final int res44 = 2131165244;
        public static final int res45 = 2131165243;
        public static final int res46 = 2131165245;
        public static final int res47 = 2131165250;
        public static final int res48 = 2131165252;
        public static final int res49 = 2131165253;
        public static final int res50 = 2131165254;
        public static final int res51 = 2131165255;
        public static final int res52 = 2131165256;
        public static final int res53 = 2131165257;
        public static final int res54 = 2131165258;
        public static final int res55 = 2131165259;
        public static final int res56 = 2131165260;
        public static final int res57 = 2131165261;
        public static final int res58 = 2131165264;
        public static final int res59 = 2131165263;
        public static final int res60 = 2131165265;
        public static final int res61 = 2131165266;
        public static final int res62 = 2131165251;
        /**
         * res63 and res64 at remainders 159 and 160, and res65, res66 and res69 at 218 to 220,
         * form small runs separated by numbers that no field holds.
         */
        public static final int res63 = 2131165343;
        public static final int res64 = 2131165344;
        public static final int res65 = 2131165402;
        public static final int res66 = 2131165403;
        /**
         * res67, 2131166109, holds the largest value, 705 above res69, the top of the main
         * cluster. With res68 and res71 it forms a second cluster that still gives quotient 32519,
         * so by the division test it belongs to this group.
         */
        public static final int res67 = 2131166109;
        public static final int res68 = 2131166102;
        public static final int res69 = 2131165404;
        public static final int res70 = 2131165267;
        public static final int res71 = 2131166101;
        public static final int res72 = 2131165268;
    }

    /**
     * 61 values with quotient 32520 and remainders from 572 (res2, 2131231292) to 1013 (res60).
     * Apart from res60, no value goes above remainder 649.
     */
    public static final class ResourceGroupF {
        public static final int res1 = 2131231301;
        public static final int res2 = 2131231292;
        public static final int res3 = 2131231293;
        public static final int res4 = 2131231294;
        public static final int res5 = 2131231295;
        public static final int res6 = 2131231298;
        public static final int res7 = 2131231297;
        public static final int res8 = 2131231299;
        public static final int res9 = 2131231300;
        public static final int res10 = 2131231303;
        public static final int res11 = 2131231304;
        public static final int res12 = 2131231305;
        public static final int res13 = 2131231307;
        public static final int res14 = 2131231306;
        public static final int res15 = 2131231308;
        public static final int res16 = 2131231309;
        public static final int res17 = 2131231312;
        public static final int res18 = 2131231310;
        public static final int res19 = 2131231316;
        public static final int res20 = 2131231323;
        public static final int res21 = 2131231319;
        public static final int res22 = 2131231318;
        public static final int res23 = 2131231321;
        public static final int res24 = 2131231322;
        public static final int res25 = 2131231327;
        public static final int res26 = 2131231326;
        public static final int res27 = 2131231329;
        public static final int res28 = 2131231331;
        public static final int res29 = 2131231330;
        public static final int res30 = 2131231332;
        public static final int res31 = 2131231333;
        /**
         * res32, at 2131231345, lands between res42 (2131231344) and res45 (2131231346) rather
         * than next to res31 (2131231333).
         */
        public static final int res32 = 2131231345;
        public static final int res33 = 2131231337;
        public static final int res34 = 2131231334;
        public static final int res35 = 2131231335;
        public static final int res36 = 2131231336;
        public static final int res37 = 2131231338;
        public static final int res38 = 2131231339;
        public static final int res39 = 2131231341;
        public static final int res40 = 2131231340;
        public static final int res41 = 2131231342;
        public static final int res42 = 2131231344;
        public static final int res43 = 2131231349;
        public static final int res44 = 2131231347;
        public static final int res45 = 2131231346;
        public static final int res46 = 2131231348;
        public static final int res47 = 2131231350;
        public static final int res48 = 2131231353;
        public static final int res49 = 2131231354;
        public static final int res50 = 2131231357;
        public static final int res51 = 2131231358;
        public static final int res52 = 2131231359;
        public static final int res53 = 2131231360;
        public static final int res54 = 2131231361;
        public static final int res55 = 2131231365;
        public static final int res56 = 2131231366;
        public static final int res57 = 2131231367;
        public static final int res58 = 2131231369;
        public static final int res59 = 2131231368;
        /**
         * res60, 2131231733, stands 364 above the next largest value, res58 at 2131231369, so it
         * is the group's only far outlier.
         */
        public static final int res60 = 2131231733;
        /**
         * The last field, res61 at 2131231352, lands between res47 (2131231350) and res48
         * (2131231353). 2131231351 belongs to no field, so even this stretch is not a gapless run.
         */
        public static final int res61 = 2131231352;
    }

    /**
     * 96 values with quotient 32522, remainders 67 (res2) to 1409 (res76). Three fields here,
     * res42, res60 and res71, get their values in the static block at the end instead of in their
     * declarations, which changes how Java treats them.
     */
    public static final class ResourceGroupG {
        public static final int res1 = 2131361874;
        public static final int res2 = 2131361859;
        public static final int res3 = 2131361866;
        public static final int res4 = 2131361867;
        public static final int res5 = 2131361868;
        public static final int res6 = 2131361870;
        public static final int res7 = 2131361869;
        public static final int res8 = 2131361871;
        public static final int res9 = 2131361872;
        public static final int res10 = 2131361875;
        public static final int res11 = 2131361878;
        public static final int res12 = 2131361879;
        public static final int res13 = 2131361881;
        public static final int res14 = 2131361880;
        public static final int res15 = 2131361882;
        public static final int res16 = 2131361886;
        public static final int res17 = 2131361904;
        public static final int res18 = 2131361895;
        public static final int res19 = 2131361963;
        public static final int res20 = 2131362062;
        public static final int res21 = 2131362012;
        public static final int res22 = 2131362001;
        public static final int res23 = 2131362046;
        public static final int res24 = 2131362048;
        public static final int res25 = 2131362140;
        public static final int res26 = 2131362109;
        public static final int res27 = 2131362141;
        public static final int res28 = 2131362155;
        public static final int res29 = 2131362153;
        public static final int res30 = 2131362176;
        public static final int res31 = 2131362205;
        public static final int res32 = 2131362371;
        public static final int res33 = 2131362232;
        public static final int res34 = 2131362215;
        public static final int res35 = 2131362217;
        public static final int res36 = 2131362231;
        public static final int res37 = 2131362328;
        public static final int res38 = 2131362329;
        public static final int res39 = 2131362344;
        public static final int res40 = 2131362334;
        public static final int res41 = 2131362347;
        /**
         * A blank final: with no initializer it is not a constant variable, so javac does not copy
         * 2131362370 into callers. Each read is a field access at run time, and the first such
         * read initializes ResourceGroupG. The field cannot serve as a switch case label or an
         * annotation value, because both need constant expressions.
         */
        public static final int res42;
        public static final int res43 = 2131362451;
        public static final int res44 = 2131362446;
        public static final int res45 = 2131362445;
        public static final int res46 = 2131362450;
        public static final int res47 = 2131362532;
        public static final int res48 = 2131362586;
        public static final int res49 = 2131362606;
        public static final int res50 = 2131362619;
        public static final int res51 = 2131362620;
        public static final int res52 = 2131362666;
        public static final int res53 = 2131362705;
        public static final int res54 = 2131362706;
        public static final int res55 = 2131362740;
        public static final int res56 = 2131362816;
        public static final int res57 = 2131362819;
        public static final int res58 = 2131362821;
        public static final int res59 = 2131362820;
        /**
         * res60 receives 2131362822 in the static block, which completes the run res57
         * (2131362819), res59 (2131362820), res58 (2131362821), res60; res61 then skips to
         * 2131362829.
         */
        public static final int res60;
        public static final int res61 = 2131362829;
        public static final int res62 = 2131363147;
        public static final int res63 = 2131362970;
        public static final int res64 = 2131362925;
        public static final int res65 = 2131362936;
        public static final int res66 = 2131362956;
        public static final int res67 = 2131362974;
        public static final int res68 = 2131362971;
        public static final int res69 = 2131362995;
        public static final int res70 = 2131362999;
        /**
         * res71 receives 2131363013, one below res75's 2131363014, so these two adjacent values
         * differ in kind: one is copied into callers at compile time and the other is read at run
         * time.
         */
        public static final int res71;
        public static final int res72 = 2131363023;
        public static final int res73 = 2131363146;
        public static final int res74 = 2131363196;
        public static final int res75 = 2131363014;
        public static final int res76 = 2131363201;
        public static final int res77 = 2131362906;
        public static final int res78 = 2131362545;
        public static final int res79 = 2131362833;
        public static final int res80 = 2131362834;
        /**
         * res79 to res82 hold the consecutive values 2131362833 to 2131362836 in name order.
         * res85, res94 and res84 continue at 2131362837, 2131362838 and 2131362840, leaving
         * 2131362839 to no field.
         */
        public static final int res81 = 2131362835;
        public static final int res82 = 2131362836;
        public static final int res83 = 2131362843;
        public static final int res84 = 2131362840;
        public static final int res85 = 2131362837;
        public static final int res86 = 2131362905;
        public static final int res87 = 2131362898;
        public static final int res88 = 2131362866;
        public static final int res89 = 2131362888;
        public static final int res90 = 2131362830;
        public static final int res91 = 2131362861;
        public static final int res92 = 2131362863;
        public static final int res93 = 2131362865;
        public static final int res94 = 2131362838;
        public static final int res95 = 2131362904;
        public static final int res96 = 2131362831;

        static {
            // Runs once during initialization of ResourceGroupG, after every field initializer
            // above, since static initializers run in textual order. Java requires each blank
            // final to be definitely assigned exactly once, so dropping or repeating one of these
            // assignments fails to compile. Callers read these three fields at run time, so a
            // changed number here takes effect without recompiling them, unlike the other fields.
            res42 = 2131362370;
            res60 = 2131362822;
            res71 = 2131363013;
        }
    }

    /**
     * Four values with quotient 32523 and remainders 0, 1, 4 and 68, so res1, 2131427328, is an
     * exact multiple of 65536.
     */
    public static final class ResourceGroupH {
        public static final int res1 = 2131427328;
        public static final int res2 = 2131427329;
        public static final int res3 = 2131427332;
        /**
         * res4 at remainder 68 is far from the other three, which lie within 4 of the base.
         * Remainders 2, 3 and 5 to 67 match no field.
         */
        public static final int res4 = 2131427396;
    }

    /**
     * 37 values with quotient 32525 and remainders 0 (res2) to 441 (res37). Subtracting 2131558400
     * from res1 through res10 gives 8, 0, 1, 2, 3, 5, 4, 6, 7, 9, the same offsets, in the same
     * name order, as ResourceGroupA's ten fields have from 2130771968.
     */
    public static final class ResourceGroupI {
        public static final int res1 = 2131558408;
        public static final int res2 = 2131558400;
        public static final int res3 = 2131558401;
        public static final int res4 = 2131558402;
        public static final int res5 = 2131558403;
        public static final int res6 = 2131558405;
        public static final int res7 = 2131558404;
        public static final int res8 = 2131558406;
        public static final int res9 = 2131558407;
        public static final int res10 = 2131558409;
        public static final int res11 = 2131558412;
        public static final int res12 = 2131558413;
        public static final int res13 = 2131558415;
        public static final int res14 = 2131558414;
        public static final int res15 = 2131558416;
        public static final int res16 = 2131558417;
        public static final int res17 = 2131558420;
        public static final int res18 = 2131558419;
        public static final int res19 = 2131558421;
        public static final int res20 = 2131558426;
        public static final int res21 = 2131558423;
        public static final int res22 = 2131558422;
        public static final int res23 = 2131558424;
        public static final int res24 = 2131558425;
        /**
         * Between res20's 2131558426 (remainder 26) and res26's 2131558754 (remainder 354) no
         * field holds a value. res25 at 355 therefore sits in a second cluster after 327 unused
         * numbers.
         */
        public static final int res25 = 2131558755;
        public static final int res26 = 2131558754;
        public static final int res27 = 2131558756;
        public static final int res28 = 2131558763;
        public static final int res29 = 2131558758;
        public static final int res30 = 2131558765;
        public static final int res31 = 2131558766;
        public static final int res32 = 2131558833;
        /**
         * res33 and res34 are blank finals, set to 2131558768 and 2131558769 (remainders 368 and
         * 369) in the static block below. Like the blank finals of ResourceGroupG, they are read
         * at run time rather than copied into callers.
         */
        public static final int res33;
        public static final int res34;
        public static final int res35 = 2131558832;
        public static final int res36 = 2131558834;
        public static final int res37 = 2131558841;

        static {
            // Runs after every declaration initializer of ResourceGroupI, including res35 to res37
            // above. It places its two consecutive values in the gap between res31 (remainder 366)
            // and res35 (remainder 432).
            res33 = 2131558768;
            res34 = 2131558769;
        }
    }

    /**
     * 18 values with quotient 32531. Seventeen have remainders from 3 (res2) to 29 (res18), and
     * res17 alone stands at 1409.
     */
    public static final class ResourceGroupJ {
        public static final int res1 = 2131951637;
        public static final int res2 = 2131951619;
        public static final int res3 = 2131951620;
        public static final int res4 = 2131951621;
        public static final int res5 = 2131951622;
        public static final int res6 = 2131951624;
        public static final int res7 = 2131951623;
        public static final int res8 = 2131951625;
        public static final int res9 = 2131951626;
        public static final int res10 = 2131951638;
        public static final int res11 = 2131951639;
        public static final int res12 = 2131951640;
        public static final int res13 = 2131951642;
        public static final int res14 = 2131951641;
        public static final int res15 = 2131951643;
        public static final int res16 = 2131951644;
        /**
         * res17, 2131953025, lies 1380 above the next largest value, res18's 2131951645, so a
         * range check built from the other seventeen would miss it.
         */
        public static final int res17 = 2131953025;
        public static final int res18 = 2131951645;
    }

    /**
     * 305 values, the largest group, with quotient 32532 and remainders 0 (res2) to 881 (res276,
     * 2132018033).
     */
    public static final class ResourceGroupK {
        /**
         * res1 sits at remainder 28, while res2 to res5 hold the base and the next three numbers,
         * 2132017152 to 2132017155. This is the same displaced first field that ResourceGroupA
         * shows.
         */
        public static final int res1 = 2132017180;
        public static final int res2 = 2132017152;
        public static final int res3 = 2132017153;
        public static final int res4 = 2132017154;
        public static final int res5 = 2132017155;
        public static final int res6 = 2132017174;
        public static final int res7 = 2132017173;
        public static final int res8 = 2132017175;
        public static final int res9 = 2132017176;
        public static final int res10 = 2132017179;
        public static final int res11 = 2132017184;
        public static final int res12 = 2132017185;
        public static final int res13 = 2132017187;
        public static final int res14 = 2132017186;
        public static final int res15 = 2132017188;
        public static final int res16 = 2132017189;
        public static final int res17 = 2132017191;
        public static final int res18 = 2132017190;
        public static final int res19 = 2132017192;
        public static final int res20 = 2132017197;
        public static final int res21 = 2132017194;
        public static final int res22 = 2132017193;
        public static final int res23 = 2132017195;
        public static final int res24 = 2132017196;
        public static final int res25 = 2132017199;
        public static final int res26 = 2132017198;
        public static final int res27 = 2132017200;
        public static final int res28 = 2132017202;
        public static final int res29 = 2132017201;
        public static final int res30 = 2132017203;
        public static final int res31 = 2132017204;
        public static final int res32 = 2132017216;
        public static final int res33 = 2132017208;
        public static final int res34 = 2132017205;
        public static final int res35 = 2132017206;
        public static final int res36 = 2132017207;
        public static final int res37 = 2132017209;
        public static final int res38 = 2132017210;
        public static final int res39 = 2132017213;
        public static final int res40 = 2132017212;
        public static final int res41 = 2132017214;
        public static final int res42 = 2132017215;
        public static final int res43 = 2132017222;
        public static final int res44 = 2132017218;
        public static final int res45 = 2132017217;
        public static final int res46 = 2132017219;
        public static final int res47 = 2132017223;
        public static final int res48 = 2132017226;
        public static final int res49 = 2132017227;
        public static final int res50 = 2132017228;
        public static final int res51 = 2132017234;
        public static final int res52 = 2132017235;
        public static final int res53 = 2132017236;
        /**
         * res54 to res57 hold the consecutive values 2132017286 to 2132017289 (remainders 134 to
         * 137), and res59 adds 2132017292. Between them, 2132017290 and 2132017291 belong to no
         * field.
         */
        public static final int res54 = 2132017286;
        public static final int res55 = 2132017287;
        public static final int res56 = 2132017288;
        public static final int res57 = 2132017289;
        public static final int res58 = 2132017237;
        public static final int res59 = 2132017292;
        public static final int res60 = 2132017238;
        public static final int res61 = 2132017239;
        public static final int res62 = 2132017627;
        public static final int res63 = 2132017390;
        public static final int res64 = 2132017366;
        public static final int res65 = 2132017355;
        public static final int res66 = 2132017352;
        public static final int res67 = 2132017353;
        public static final int res68 = 2132017354;
        public static final int res69 = 2132017358;
        public static final int res70 = 2132017357;
        public static final int res71 = 2132017360;
        public static final int res72 = 2132017361;
        public static final int res73 = 2132017362;
        public static final int res74 = 2132017364;
        public static final int res75 = 2132017365;
        public static final int res76 = 2132017378;
        public static final int res77 = 2132017370;
        public static final int res78 = 2132017367;
        public static final int res79 = 2132017371;
        public static final int res80 = 2132017373;
        public static final int res81 = 2132017372;
        public static final int res82 = 2132017374;
        public static final int res83 = 2132017375;
        public static final int res84 = 2132017379;
        public static final int res85 = 2132017376;
        public static final int res86 = 2132017380;
        public static final int res87 = 2132017363;
        public static final int res88 = 2132017384;
        public static final int res89 = 2132017381;
        public static final int res90 = 2132017382;
        public static final int res91 = 2132017383;
        public static final int res92 = 2132017369;
        public static final int res93 = 2132017385;
        public static final int res94 = 2132017386;
        public static final int res95 = 2132017387;
        public static final int res96 = 2132017368;
        public static final int res97 = 2132017388;
        public static final int res98 = 2132017389;
        public static final int res99 = 2132017407;
        public static final int res100 = 2132017400;
        public static final int res101 = 2132017398;
        public static final int res102 = 2132017391;
        public static final int res103 = 2132017399;
        public static final int res104 = 2132017396;
        public static final int res105 = 2132017403;
        public static final int res106 = 2132017401;
        public static final int res107 = 2132017393;
        public static final int res108 = 2132017404;
        public static final int res109 = 2132017405;
        public static final int res110 = 2132017406;
        /**
         * res111 (2132017377) sits inside the run 2132017374 to 2132017379, whose values belong in
         * numeric order to res82, res83, res85, res111, res76 and res84.
         */
        public static final int res111 = 2132017377;
        public static final int res112 = 2132017408;
        public static final int res113 = 2132017402;
        public static final int res114 = 2132017410;
        public static final int res115 = 2132017412;
        public static final int res116 = 2132017342;
        public static final int res117 = 2132017413;
        public static final int res118 = 2132017415;
        public static final int res119 = 2132017514;
        public static final int res120 = 2132017397;
        public static final int res121 = 2132017416;
        public static final int res122 = 2132017417;
        public static final int res123 = 2132017513;
        public static final int res124 = 2132017392;
        public static final int res125 = 2132017519;
        public static final int res126 = 2132017520;
        public static final int res127 = 2132017394;
        public static final int res128 = 2132017521;
        public static final int res129 = 2132017526;
        public static final int res130 = 2132017527;
        public static final int res131 = 2132017529;
        public static final int res132 = 2132017528;
        public static final int res133 = 2132017530;
        public static final int res134 = 2132017531;
        public static final int res135 = 2132017536;
        public static final int res136 = 2132017541;
        public static final int res137 = 2132017537;
        public static final int res138 = 2132017538;
        public static final int res139 = 2132017540;
        public static final int res140 = 2132017539;
        public static final int res141 = 2132017542;
        public static final int res142 = 2132017543;
        /**
         * res143, 2132017225 (remainder 73), fills the slot between res47 (2132017223) and res48
         * (2132017226); 2132017224 belongs to no field.
         */
        public static final int res143 = 2132017225;
        public static final int res144 = 2132017614;
        public static final int res145 = 2132017619;
        public static final int res146 = 2132017616;
        public static final int res147 = 2132017615;
        public static final int res148 = 2132017617;
        public static final int res149 = 2132017618;
        public static final int res150 = 2132017621;
        public static final int res151 = 2132017620;
        public static final int res152 = 2132017622;
        public static final int res153 = 2132017624;
        public static final int res154 = 2132017623;
        public static final int res155 = 2132017625;
        public static final int res156 = 2132017626;
        /**
         * res157 (2132017742, remainder 590) stands well above its neighbours res156 and res158,
         * which hold 2132017626 and 2132017643.
         */
        public static final int res157 = 2132017742;
        public static final int res158 = 2132017643;
        public static final int res159 = 2132017633;
        public static final int res160 = 2132017631;
        public static final int res161 = 2132017628;
        public static final int res162 = 2132017632;
        public static final int res163 = 2132017634;
        public static final int res164 = 2132017636;
        public static final int res165 = 2132017637;
        public static final int res166 = 2132017639;
        public static final int res167 = 2132017638;
        public static final int res168 = 2132017640;
        public static final int res169 = 2132017241;
        public static final int res170 = 2132017645;
        public static final int res171 = 2132017644;
        public static final int res172 = 2132017646;
        public static final int res173 = 2132017647;
        public static final int res174 = 2132017650;
        public static final int res175 = 2132017648;
        public static final int res176 = 2132017651;
        public static final int res177 = 2132017652;
        public static final int res178 = 2132017658;
        public static final int res179 = 2132017655;
        public static final int res180 = 2132017659;
        public static final int res181 = 2132017660;
        public static final int res182 = 2132017846;
        public static final int res183 = 2132017737;
        public static final int res184 = 2132017661;
        public static final int res185 = 2132017738;
        public static final int res186 = 2132017845;
        public static final int res187 = 2132017847;
        public static final int res188 = 2132017848;
        public static final int res189 = 2132017853;
        public static final int res190 = 2132017740;
        public static final int res191 = 2132017739;
        public static final int res192 = 2132017741;
        public static final int res193 = 2132017758;
        public static final int res194 = 2132017745;
        public static final int res195 = 2132017743;
        public static final int res196 = 2132017746;
        public static final int res197 = 2132017744;
        public static final int res198 = 2132017748;
        public static final int res199 = 2132017747;
        public static final int res200 = 2132017751;
        public static final int res201 = 2132017750;
        public static final int res202 = 2132017749;
        public static final int res203 = 2132017753;
        public static final int res204 = 2132017754;
        public static final int res205 = 2132017961;
        public static final int res206 = 2132017757;
        public static final int res207 = 2132017756;
        public static final int res208 = 2132017759;
        public static final int res209 = 2132017963;
        public static final int res210 = 2132017962;
        public static final int res211 = 2132017964;
        public static final int res212 = 2132017967;
        public static final int res213 = 2132017966;
        public static final int res214 = 2132017968;
        public static final int res215 = 2132017969;
        public static final int res216 = 2132017970;
        public static final int res217 = 2132017971;
        public static final int res218 = 2132017984;
        public static final int res219 = 2132017242;
        public static final int res220 = 2132017979;
        public static final int res221 = 2132017978;
        public static final int res222 = 2132017973;
        public static final int res223 = 2132017975;
        public static final int res224 = 2132017974;
        public static final int res225 = 2132017976;
        public static final int res226 = 2132017980;
        public static final int res227 = 2132017977;
        public static final int res228 = 2132017981;
        public static final int res229 = 2132017982;
        public static final int res230 = 2132017988;
        public static final int res231 = 2132017986;
        public static final int res232 = 2132017985;
        public static final int res233 = 2132017987;
        public static final int res234 = 2132017990;
        public static final int res235 = 2132017989;
        public static final int res236 = 2132017991;
        public static final int res237 = 2132017992;
        public static final int res238 = 2132017994;
        public static final int res239 = 2132017993;
        public static final int res240 = 2132017972;
        public static final int res241 = 2132017995;
        public static final int res242 = 2132017244;
        public static final int res243 = 2132017997;
        public static final int res244 = 2132017996;
        public static final int res245 = 2132017998;
        public static final int res246 = 2132017999;
        public static final int res247 = 2132018001;
        public static final int res248 = 2132018000;
        public static final int res249 = 2132018002;
        public static final int res250 = 2132018003;
        public static final int res251 = 2132018005;
        public static final int res252 = 2132018006;
        public static final int res253 = 2132018020;
        public static final int res254 = 2132018013;
        public static final int res255 = 2132018008;
        public static final int res256 = 2132018007;
        public static final int res257 = 2132018010;
        public static final int res258 = 2132018011;
        public static final int res259 = 2132018014;
        public static final int res260 = 2132018015;
        public static final int res261 = 2132018017;
        public static final int res262 = 2132018016;
        public static final int res263 = 2132018018;
        public static final int res264 = 2132018019;
        /**
         * The fourteen consecutive values 2132017237 to 2132017250 are spread, in numeric order,
         * over res58, res60, res61, res304, res169, res219, res289, res242, res265, res281,
         * res278, res277, res292 and res297. Adjacent numbers give no hint of adjacent names.
         */
        public static final int res265 = 2132017245;
        public static final int res266 = 2132018022;
        public static final int res267 = 2132018021;
        public static final int res268 = 2132018023;
        public static final int res269 = 2132018026;
        public static final int res270 = 2132018024;
        public static final int res271 = 2132018027;
        public static final int res272 = 2132018028;
        public static final int res273 = 2132018031;
        public static final int res274 = 2132018029;
        public static final int res275 = 2132018032;
        public static final int res276 = 2132018033;
        public static final int res277 = 2132017248;
        public static final int res278 = 2132017247;
        public static final int res279 = 2132017736;
        public static final int res280 = 2132017630;
        public static final int res281 = 2132017246;
        public static final int res282 = 2132018004;
        public static final int res283 = 2132017341;
        public static final int res284 = 2132017629;
        public static final int res285 = 2132017339;
        public static final int res286 = 2132017329;
        public static final int res287 = 2132017330;
        public static final int res288 = 2132017409;
        public static final int res289 = 2132017243;
        public static final int res290 = 2132017760;
        public static final int res291 = 2132017983;
        public static final int res292 = 2132017249;
        public static final int res293 = 2132017327;
        public static final int res294 = 2132017328;
        public static final int res295 = 2132017635;
        public static final int res296 = 2132017965;
        public static final int res297 = 2132017250;
        public static final int res298 = 2132017641;
        public static final int res299 = 2132018012;
        public static final int res300 = 2132017755;
        public static final int res301 = 2132017649;
        public static final int res302 = 2132017340;
        public static final int res303 = 2132017656;
        public static final int res304 = 2132017240;
        /**
         * res305 at 2132017534 (remainder 382) lands between res134 (2132017531) and res135
         * (2132017536), so the last declaration falls inside the group's range.
         */
        public static final int res305 = 2132017534;
    }

    /**
     * 375 int constants from 0 to 126, followed by 29 int arrays. The constants repeat freely, so
     * a number alone names nothing; it has meaning only together with its field. Reading an array
     * initializes StyleableGroup, which allocates all 29 arrays at once. Reading only the
     * constants does not initialize it, since they are constant variables.
     */
    public static final class StyleableGroup {
        /**
         * res1 through res29 take each value from 0 to 28 exactly once, the same count as the
         * entries of styleable1 and of styleable22, 29 each. For example styleable1[res1] is
         * styleable1[7], which holds 2130968972, and styleable1[res29] is styleable1[28], which
         * holds 2130970119, the last entry.
         */
        public static final int res1 = 7;
        public static final int res2 = 0;
        public static final int res3 = 1;
        public static final int res4 = 2;
        public static final int res5 = 4;
        public static final int res6 = 3;
        public static final int res7 = 5;
        public static final int res8 = 6;
        public static final int res9 = 8;
        public static final int res10 = 9;
        public static final int res11 = 10;
        public static final int res12 = 12;
        public static final int res13 = 11;
        public static final int res14 = 13;
        public static final int res15 = 14;
        public static final int res16 = 16;
        public static final int res17 = 15;
        public static final int res18 = 17;
        public static final int res19 = 22;
        public static final int res20 = 19;
        public static final int res21 = 18;
        public static final int res22 = 20;
        public static final int res23 = 21;
        public static final int res24 = 24;
        public static final int res25 = 23;
        public static final int res26 = 25;
        public static final int res27 = 27;
        public static final int res28 = 26;
        public static final int res29 = 28;
        public static final int res30 = 5;
        /**
         * res31, res32 and res33 all equal 0, and res30 repeats res7's 5, so fields with the same
         * number can be told apart only by name; a map keyed on these values would collapse them.
         */
        public static final int res31 = 0;
        public static final int res32 = 0;
        public static final int res33 = 0;
        public static final int res34 = 2;
        public static final int res35 = 1;
        public static final int res36 = 3;
        public static final int res37 = 4;
        public static final int res38 = 0;
        public static final int res39 = 1;
        public static final int res40 = 0;
        public static final int res41 = 2;
        public static final int res42 = 3;
        public static final int res43 = 4;
        public static final int res44 = 5;
        public static final int res45 = 6;
        public static final int res46 = 7;
        public static final int res47 = 0;
        public static final int res48 = 1;
        public static final int res49 = 2;
        public static final int res50 = 3;
        public static final int res51 = 0;
        public static final int res52 = 1;
        public static final int res53 = 16;
        /**
         * res54, 92, is a valid index only into styleable10, since every other array here has at
         * most 30 entries. styleable10[92] holds 2130969748, equal to ResourceGroupB.res126. Used
         * with any other array, this index throws ArrayIndexOutOfBoundsException.
         */
        public static final int res54 = 92;
        public static final int res55 = 34;
        public static final int res56 = 10;
        public static final int res57 = 1;
        public static final int res58 = 21;
        public static final int res59 = 0;
        public static final int res60 = 3;
        public static final int res61 = 2;
        public static final int res62 = 4;
        public static final int res63 = 5;
        public static final int res64 = 6;
        public static final int res65 = 8;
        public static final int res66 = 9;
        public static final int res67 = 17;
        public static final int res68 = 14;
        public static final int res69 = 11;
        public static final int res70 = 15;
        public static final int res71 = 19;
        public static final int res72 = 18;
        public static final int res73 = 20;
        public static final int res74 = 21;
        public static final int res75 = 23;
        public static final int res76 = 22;
        public static final int res77 = 24;
        public static final int res78 = 7;
        public static final int res79 = 28;
        public static final int res80 = 25;
        public static final int res81 = 26;
        public static final int res82 = 27;
        public static final int res83 = 13;
        public static final int res84 = 29;
        public static final int res85 = 30;
        public static final int res86 = 31;
        public static final int res87 = 12;
        public static final int res88 = 32;
        public static final int res89 = 33;
        /**
         * res90, 50, picks styleable10's entry 2130968895, the value of ResourceGroupB.res185.
         */
        public static final int res90 = 50;
        public static final int res91 = 43;
        public static final int res92 = 41;
        public static final int res93 = 35;
        public static final int res94 = 42;
        public static final int res95 = 39;
        public static final int res96 = 46;
        public static final int res97 = 44;
        public static final int res98 = 37;
        public static final int res99 = 47;
        public static final int res100 = 48;
        public static final int res101 = 49;
        public static final int res102 = 16;
        public static final int res103 = 51;
        public static final int res104 = 45;
        public static final int res105 = 53;
        public static final int res106 = 54;
        public static final int res107 = 20;
        public static final int res108 = 55;
        public static final int res109 = 56;
        /**
         * res110, 60, picks styleable10's entry 2130968984, the value of ResourceGroupB.res192.
         */
        public static final int res110 = 60;
        public static final int res111 = 40;
        public static final int res112 = 57;
        public static final int res113 = 58;
        public static final int res114 = 59;
        public static final int res115 = 36;
        public static final int res116 = 61;
        public static final int res117 = 62;
        public static final int res118 = 38;
        public static final int res119 = 63;
        public static final int res120 = 64;
        public static final int res121 = 65;
        public static final int res122 = 67;
        public static final int res123 = 66;
        public static final int res124 = 68;
        public static final int res125 = 69;
        public static final int res126 = 72;
        public static final int res127 = 71;
        public static final int res128 = 73;
        public static final int res129 = 74;
        public static final int res130 = 76;
        public static final int res131 = 75;
        public static final int res132 = 77;
        public static final int res133 = 78;
        public static final int res134 = 1;
        public static final int res135 = 79;
        public static final int res136 = 84;
        public static final int res137 = 81;
        public static final int res138 = 80;
        public static final int res139 = 82;
        public static final int res140 = 83;
        public static final int res141 = 86;
        public static final int res142 = 85;
        public static final int res143 = 87;
        public static final int res144 = 89;
        public static final int res145 = 88;
        public static final int res146 = 90;
        public static final int res147 = 91;
        public static final int res148 = 107;
        public static final int res149 = 98;
        public static final int res150 = 96;
        public static final int res151 = 93;
        public static final int res152 = 97;
        public static final int res153 = 99;
        public static final int res154 = 101;
        public static final int res155 = 102;
        /**
         * res156, 104, picks styleable10's entry 2130970038, which matches no ResourceGroupB
         * field, so not every index here leads to a value declared in that group.
         */
        public static final int res156 = 104;
        public static final int res157 = 103;
        public static final int res158 = 105;
        public static final int res159 = 4;
        public static final int res160 = 109;
        public static final int res161 = 108;
        public static final int res162 = 110;
        public static final int res163 = 111;
        public static final int res164 = 114;
        public static final int res165 = 112;
        public static final int res166 = 115;
        public static final int res167 = 116;
        public static final int res168 = 119;
        public static final int res169 = 117;
        public static final int res170 = 120;
        public static final int res171 = 121;
        public static final int res172 = 124;
        public static final int res173 = 122;
        public static final int res174 = 125;
        /**
         * The largest constant here, 126, equals styleable10.length - 1. The constants after it
         * drop back to small values, starting at 0 with res176 and res177.
         */
        public static final int res175 = 126;
        public static final int res176 = 0;
        public static final int res177 = 0;
        public static final int res178 = 2;
        public static final int res179 = 1;
        public static final int res180 = 3;
        public static final int res181 = 3;
        public static final int res182 = 3;
        public static final int res183 = 0;
        public static final int res184 = 1;
        public static final int res185 = 2;
        public static final int res186 = 5;
        public static final int res187 = 4;
        public static final int res188 = 6;
        public static final int res189 = 7;
        public static final int res190 = 0;
        public static final int res191 = 1;
        public static final int res192 = 8;
        public static final int res193 = 5;
        public static final int res194 = 4;
        public static final int res195 = 6;
        public static final int res196 = 0;
        public static final int res197 = 1;
        public static final int res198 = 3;
        public static final int res199 = 0;
        public static final int res200 = 1;
        public static final int res201 = 0;
        public static final int res202 = 6;
        public static final int res203 = 5;
        public static final int res204 = 3;
        public static final int res205 = 2;
        public static final int res206 = 4;
        public static final int res207 = 5;
        public static final int res208 = 0;
        public static final int res209 = 2;
        public static final int res210 = 1;
        public static final int res211 = 3;
        public static final int res212 = 4;
        public static final int res213 = 10;
        public static final int res214 = 8;
        public static final int res215 = 7;
        public static final int res216 = 9;
        public static final int res217 = 12;
        public static final int res218 = 11;
        public static final int res219 = 13;
        public static final int res220 = 14;
        public static final int res221 = 16;
        public static final int res222 = 15;
        public static final int res223 = 1;
        public static final int res224 = 17;
        public static final int res225 = 6;
        public static final int res226 = 19;
        public static final int res227 = 18;
        public static final int res228 = 20;
        public static final int res229 = 21;
        public static final int res230 = 22;
        public static final int res231 = 0;
        public static final int res232 = 1;
        public static final int res233 = 3;
        public static final int res234 = 4;
        public static final int res235 = 24;
        public static final int res236 = 1;
        public static final int res237 = 0;
        public static final int res238 = 6;
        public static final int res239 = 5;
        public static final int res240 = 7;
        public static final int res241 = 8;
        public static final int res242 = 1;
        public static final int res243 = 2;
        public static final int res244 = 0;
        public static final int res245 = 0;
        public static final int res246 = 7;
        public static final int res247 = 3;
        public static final int res248 = 2;
        public static final int res249 = 4;
        public static final int res250 = 6;
        public static final int res251 = 5;
        public static final int res252 = 7;
        public static final int res253 = 8;
        public static final int res254 = 10;
        public static final int res255 = 9;
        public static final int res256 = 11;
        public static final int res257 = 12;
        public static final int res258 = 16;
        public static final int res259 = 13;
        public static final int res260 = 14;
        public static final int res261 = 15;
        public static final int res262 = 18;
        public static final int res263 = 17;
        public static final int res264 = 19;
        public static final int res265 = 20;
        public static final int res266 = 22;
        public static final int res267 = 21;
        public static final int res268 = 23;
        public static final int res269 = 0;
        public static final int res270 = 26;
        public static final int res271 = 27;
        public static final int res272 = 28;
        public static final int res273 = 11;
        public static final int res274 = 1;
        public static final int res275 = 10;
        public static final int res276 = 4;
        public static final int res277 = 0;
        public static final int res278 = 1;
        /**
         * res279, 123, again fits only styleable10: styleable10[123] holds 2130970221, equal to
         * ResourceGroupB.res182.
         */
        public static final int res279 = 123;
        public static final int res280 = 2;
        public static final int res281 = 3;
        public static final int res282 = 4;
        public static final int res283 = 6;
        public static final int res284 = 7;
        public static final int res285 = 9;
        public static final int res286 = 8;
        public static final int res287 = 10;
        public static final int res288 = 11;
        public static final int res289 = 95;
        public static final int res290 = 12;
        public static final int res291 = 5;
        public static final int res292 = 13;
        public static final int res293 = 9;
        public static final int res294 = 0;
        public static final int res295 = 25;
        public static final int res296 = 3;
        public static final int res297 = 2;
        public static final int res298 = 1;
        public static final int res299 = 4;
        public static final int res300 = 6;
        public static final int res301 = 5;
        public static final int res302 = 7;
        public static final int res303 = 14;
        public static final int res304 = 11;
        public static final int res305 = 10;
        public static final int res306 = 12;
        public static final int res307 = 13;
        public static final int res308 = 15;
        public static final int res309 = 0;
        public static final int res310 = 2;
        public static final int res311 = 1;
        public static final int res312 = 3;
        public static final int res313 = 4;
        public static final int res314 = 8;
        public static final int res315 = 6;
        public static final int res316 = 5;
        public static final int res317 = 7;
        public static final int res318 = 8;
        public static final int res319 = 9;
        public static final int res320 = 10;
        public static final int res321 = 11;
        public static final int res322 = 13;
        public static final int res323 = 12;
        public static final int res324 = 14;
        public static final int res325 = 15;
        public static final int res326 = 29;
        public static final int res327 = 20;
        public static final int res328 = 17;
        public static final int res329 = 18;
        public static final int res330 = 19;
        public static final int res331 = 21;
        public static final int res332 = 23;
        public static final int res333 = 26;
        public static final int res334 = 25;
        public static final int res335 = 28;
        public static final int res336 = 2;
        public static final int res337 = 1;
        public static final int res338 = 3;
        public static final int res339 = 4;
        public static final int res340 = 1;
        public static final int res341 = 2;
        public static final int res342 = 2;
        public static final int res343 = 2;
        public static final int res344 = 0;
        public static final int res345 = 1;
        public static final int res346 = 19;
        public static final int res347 = 8;
        public static final int res348 = 94;
        public static final int res349 = 17;
        public static final int res350 = 15;
        public static final int res351 = 16;
        public static final int res352 = 0;
        public static final int res353 = 52;
        public static final int res354 = 2;
        public static final int res355 = 24;
        public static final int res356 = 22;
        public static final int res357 = 7;
        public static final int res358 = 0;
        public static final int res359 = 5;
        public static final int res360 = 2;
        public static final int res361 = 3;
        public static final int res362 = 12;
        public static final int res363 = 13;
        public static final int res364 = 14;
        public static final int res365 = 27;
        /**
         * res366, 100, indexes styleable10's entry 2130969859, the value of ResourceGroupB.res141.
         */
        public static final int res366 = 100;
        public static final int res367 = 2;
        public static final int res368 = 9;
        public static final int res369 = 106;
        public static final int res370 = 2;
        public static final int res371 = 113;
        public static final int res372 = 18;
        public static final int res373 = 118;
        public static final int res374 = 3;
        /**
         * res375, 70, is the last constant and points into styleable10 at 2130969087, which equals
         * ResourceGroupB.res96.
         */
        public static final int res375 = 70;
        /**
         * 29 entries in ascending order, all with quotient 32516 after dividing by 65536, which is
         * ResourceGroupB's quotient. The order lets Arrays.binarySearch work on it: searching
         * 2130969224, the value of ResourceGroupB.res76, returns 13.
         */
        public static final int[] styleable1 = {2130968662, 2130968669, 2130968670, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130969019, 2130969042, 2130969043, 2130969088, 2130969224, 2130969232, 2130969238, 2130969239, 2130969243, 2130969265, 2130969291, 2130969451, 2130969653, 2130969706, 2130969720, 2130969721, 2130969965, 2130969969, 2130970105, 2130970119};
        /**
         * A single entry, 16842931, which is also the first entry of styleable15. final fixes only
         * the array reference, so an assignment such as styleable2[0] = 1 still compiles and
         * changes what every later reader sees. In a longer array such a write could break the
         * ascending order that binary searches depend on.
         */
        public static final int[] styleable2 = {16842931};
        public static final int[] styleable3 = {16843071};
        /**
         * An empty array: its length is 0, a loop over it runs no times, and any index, 0
         * included, throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleable4 = new int[0];
        /**
         * All six entries equal ResourceGroupB fields (res45, res44, res198, res76, res151,
         * res172), and all but 2130968876 also appear in styleable1.
         * Arrays.binarySearch(styleable5, 2130969224) returns 3, while a missing value such as
         * 2130968970 returns -4, since it would be inserted at index 3.
         */
        public static final int[] styleable5 = {2130968662, 2130968669, 2130968876, 2130969224, 2130969969, 2130970119};
        public static final int[] styleable6 = {2130969119, 2130969272};
        /**
         * Five of its seven large entries match ResourceGroupB fields, namely res54, res95, res97,
         * res100 and res138. 2130968792 and 2130969836 match none.
         */
        public static final int[] styleable7 = {16842994, 2130968792, 2130968795, 2130969440, 2130969441, 2130969649, 2130969836, 2130969846};
        /**
         * One value with quotient 257 comes first, then three large ones. 2130969868 is
         * ResourceGroupB.res144, while the consecutive pair 2130970102 and 2130970103 matches no
         * field there.
         */
        public static final int[] styleable8 = {16843033, 2130969868, 2130970102, 2130970103};
        /**
         * Starts with 16842804, the same first entry as styleable22, followed by 21 entries with
         * quotient 32516. Four of those, 2130969195, 2130969204, 2130970012 and 2130970067, are
         * also the four large entries of styleable25.
         */
        public static final int[] styleable9 = {16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130969067, 2130969068, 2130969069, 2130969070, 2130969072, 2130969073, 2130969074, 2130969075, 2130969094, 2130969154, 2130969195, 2130969204, 2130969331, 2130969433, 2130970012, 2130970067};
        /**
         * The longest array, with 127 entries. The first two, 16842839 and 16842926, give quotient
         * 257 when divided by 65536 (remainders 87 and 174), and the other 125 give quotient
         * 32516. Because the array ascends, all quotient-257 entries come first. Its last index,
         * 126, equals the largest StyleableGroup constant, so every constant here is a valid index
         * into it.
         */
        public static final int[] styleable10 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968650, 2130968742, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968796, 2130968797, 2130968824, 2130968835, 2130968895, 2130968896, 2130968897, 2130968899, 2130968900, 2130968901, 2130968902, 2130968927, 2130968929, 2130968950, 2130968984, 2130969039, 2130969040, 2130969041, 2130969048, 2130969053, 2130969080, 2130969081, 2130969085, 2130969086, 2130969087, 2130969238, 2130969258, 2130969436, 2130969437, 2130969438, 2130969439, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969682, 2130969683, 2130969684, 2130969705, 2130969707, 2130969743, 2130969748, 2130969749, 2130969750, 2130969800, 2130969801, 2130969802, 2130969803, 2130969858, 2130969859, 2130969977, 2130970035, 2130970037, 2130970038, 2130970039, 2130970041, 2130970042, 2130970043, 2130970044, 2130970055, 2130970056, 2130970124, 2130970125, 2130970127, 2130970128, 2130970181, 2130970215, 2130970216, 2130970217, 2130970218, 2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224};
        public static final int[] styleable11 = {2130968625};
        /**
         * Of its three large entries, 2130968798 and 2130968799 are ResourceGroupB.res57 and
         * res59. 2130968789, one above res53's 2130968788, matches none.
         */
        public static final int[] styleable12 = {16843015, 2130968789, 2130968798, 2130968799};
        /**
         * Eight entries, all with quotient 32516 and every one a ResourceGroupB field. Like
         * styleable1, 5, 6, 11 and 21, it holds no quotient-257 value, so Arrays.binarySearch for
         * one of those smaller numbers returns -1.
         */
        public static final int[] styleable13 = {2130968640, 2130968641, 2130968691, 2130968892, 2130969071, 2130969215, 2130969857, 2130970079};
        /**
         * Five quotient-257 values, then four large ones equal to ResourceGroupB.res70, res71,
         * res103 and res135.
         */
        public static final int[] styleable14 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969043, 2130969051, 2130969568, 2130969831};
        /**
         * Four quotient-257 values and nothing larger; 16842996 and 16842997 are consecutive.
         */
        public static final int[] styleable15 = {16842931, 16842996, 16842997, 16843137};
        public static final int[] styleable16 = {16843436, 16843437};
        /**
         * Six quotient-257 values and no larger ones. Five of them, all but 16843232, are also
         * entries of styleable18.
         */
        public static final int[] styleable17 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * 23 entries: thirteen quotient-257 values first, then ten with quotient 32516. Among the
         * ten, 2130968592, 2130968612 and 2130968614 are ResourceGroupB.res13, res34 and res35.
         */
        public static final int[] styleable18 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968967, 2130969253, 2130969254, 2130969660, 2130969825, 2130970130};
        public static final int[] styleable19 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969712, 2130969959};
        /**
         * Two quotient-257 values, then ResourceGroupB.res108 (2130969670); 16843126 is shared
         * with styleable23.
         */
        public static final int[] styleable20 = {16843126, 16843465, 2130969670};
        public static final int[] styleable21 = {2130969940};
        /**
         * 29 entries, seven quotient-257 values followed by 22 with quotient 32516, among them
         * ResourceGroupB.res43 (2130968671) and res61 (2130968869).
         */
        public static final int[] styleable22 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968651, 2130968659, 2130968671, 2130968869, 2130968957, 2130969030, 2130969217, 2130969223, 2130969231, 2130969255, 2130969333, 2130969739, 2130969740, 2130969797, 2130969798, 2130969799, 2130969964, 2130969973, 2130970176, 2130970187};
        /**
         * Four quotient-257 values, then 2130969706, the value of ResourceGroupB.res115, which
         * also appears in styleable1 and styleable26.
         */
        public static final int[] styleable23 = {16842930, 16843126, 16843131, 16843362, 2130969706};
        /**
         * Three quotient-257 values, then eleven large ones. 2130970089, 2130970090 and 2130970091
         * are consecutive, yet only the first is a ResourceGroupB field (res164).
         */
        public static final int[] styleable24 = {16843044, 16843045, 16843074, 2130969835, 2130969861, 2130969975, 2130969976, 2130969978, 2130970089, 2130970090, 2130970091, 2130970135, 2130970145, 2130970146};
        /**
         * Sixteen entries. Twelve are quotient-257 values, the last of which, 16844165 (remainder
         * 1413), is the largest such value in any array here. The other four have quotient 32516
         * and are also held by styleable9.
         */
        public static final int[] styleable25 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969195, 2130969204, 2130970012, 2130970067};
        /**
         * Thirty entries, making it the second longest array, so any StyleableGroup constant of 30
         * or more indexes only styleable10. It shares the run 2130968968 to 2130968973 with
         * styleable1 and opens with 16842927, the same first entry as styleable14.
         */
        public static final int[] styleable26 = {16842927, 16843072, 2130968790, 2130968880, 2130968881, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130969451, 2130969453, 2130969528, 2130969569, 2130969650, 2130969651, 2130969706, 2130969965, 2130969967, 2130969968, 2130970105, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970116, 2130970117};
        /**
         * Opens with 16842752, exactly 257 × 65536 and so remainder 0. Its three large entries are
         * ResourceGroupB.res109, res110 and res202.
         */
        public static final int[] styleable27 = {16842752, 16842970, 2130969674, 2130969677, 2130970078};
        public static final int[] styleable28 = {16842964, 2130968671, 2130968672};
        /**
         * Three quotient-257 values, 16842960, 16842994 and 16842995, and nothing from
         * ResourceGroupB's range; 16842960 also appears in styleable17 and styleable18.
         */
        public static final int[] styleable29 = {16842960, 16842994, 16842995};
    }
}
