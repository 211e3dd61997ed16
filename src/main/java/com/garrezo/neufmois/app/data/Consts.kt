/*
 * Turns a day count into what the app shows for that day of pregnancy. It produces a week label
 * and the baby's length and weight as display strings. It also returns drawable and string
 * resource IDs for a baby-size comparison and a stomach-size comparison. Each function is a lookup
 * on its Int argument alone and touches no shared mutable state, so callers may use them in any
 * order. Two pairs must stay in step, because an image and its sentence are chosen for the same
 * day: getBabyImageComparisonForDay with getBabySizeForDay, and getStomacImageComparisonForDay
 * with stomacSizeSentenceForDay. Apart from getSAForDay, each function tests ascending upper
 * bounds and takes the first one the day does not exceed, with a final else for larger days.
 */
package com.garrezo.neufmois.app.data

import com.garrezo.neufmois.R

/**
 * A Kotlin object is a single instance created on first use, so callers reach every member as
 * Consts.name with no setup or construction.
 */
object Consts {

    /**
     * A plain val rather than const val, so Kotlin reads it through a getter; the text is fixed
     * here and does not come from string resources, so it does not change with the device
     * language.
     */
    val BTN_ACTION_CARELINE = "CONTACT CARELINE"

    // Day of pregnancy as weeks of amenorrhea ("SA") plus extra days
    fun getSAForDay(day:Int):String{
        // Each day from 14 to 289 has its own branch, and the label follows the whole-week
        // quotient day / 7 and the remainder day % 7. For example, day 100 is 14 × 7 + 2, which
        // gives "14 SA + 2", and day 98 is exactly 14 × 7, which gives "14 SA" with no remainder
        // part. Any day outside 14 to 289, including zero and negatives, falls to else and returns
        // an empty string, so callers must handle a blank label.
        return when(day){
            // Day 14 is exactly 2 × 7, so the table starts at week 2 with no extra days, and
            // nothing below it has a label.
            14 -> "2 SA"
            15 -> "2 SA + 1"
            16 -> "2 SA + 2"
            17 -> "2 SA + 3"
            18 -> "2 SA + 4"
            19 -> "2 SA + 5"
            20 -> "2 SA + 6"

            // A new week starts on every multiple of 7; here 21 = 3 × 7 begins week 3, and the
            // next six days add 1 to 6.
            21 -> "3 SA"
            22 -> "3 SA + 1"
            23 -> "3 SA + 2"
            24 -> "3 SA + 3"
            25 -> "3 SA + 4"
            26 -> "3 SA + 5"
            27 -> "3 SA +6"

            28 -> "4 SA"
            29 -> "4 SA + 1"
            30 -> "4 SA + 2"
            31 -> "4 SA + 3"
            32 -> "4 SA + 4"
            33 -> "4 SA + 5"
            34 -> "4 SA + 6"

            35 -> "5 SA"
            36 -> "5 SA + 1"
            37 -> "5 SA + 2"
            38 -> "5 SA + 3"
            39 -> "5 SA + 4"
            40 -> "5 SA + 5"
            41 -> "5 SA + 6"

            42 -> "6 SA"
            43 -> "6 SA + 1"
            44 -> "6 SA + 2"
            45 -> "6 SA + 3"
            46 -> "6 SA + 4"
            47 -> "6 SA + 5"
            48 -> "6 SA + 6"

            49 -> "7 SA"
            50 -> "7 SA + 1"
            51 -> "7 SA + 2"
            52 -> "7 SA + 3"
            53 -> "7 SA + 4"
            54 -> "7 SA + 5"
            55 -> "7 SA + 6"

            56 -> "8 SA"
            57 -> "8 SA + 1"
            58 -> "8 SA + 2"
            59 -> "8 SA + 3"
            60 -> "8 SA + 4"
            61 -> "8 SA + 5"
            62 -> "8 SA + 6"

            63 -> "9 SA"
            64 -> "9 SA + 1"
            65 -> "9 SA + 2"
            66 -> "9 SA + 3"
            67 -> "9 SA + 4"
            68 -> "9 SA + 5"
            69 -> "9 SA + 6"

            70 -> "10 SA"
            71 -> "10 SA + 1"
            72 -> "10 SA + 2"
            73 -> "10 SA + 3"
            74 -> "10 SA + 4"
            75 -> "10 SA + 5"
            76 -> "10 SA + 6"

            77 -> "11 SA"
            78 -> "11 SA + 1"
            79 -> "11 SA + 2"
            80 -> "11 SA + 3"
            81 -> "11 SA + 4"
            82 -> "11 SA + 5"
            83 -> "11 SA + 6"

            84 -> "12 SA"
            85 -> "12 SA + 1"
            86 -> "12 SA + 2"
            87 -> "12 SA + 3"
            88 -> "12 SA + 4"
            89 -> "12 SA + 5"
            90 -> "12 SA + 6"

            91 -> "13 SA"
            92 -> "13 SA + 1"
            93 -> "13 SA + 2"
            94 -> "13 SA + 3"
            95 -> "13 SA + 4"
            96 -> "13 SA + 5"
            97 -> "13 SA + 6"

            98 -> "14 SA"
            99 -> "14 SA + 1"
            100 -> "14 SA + 2"
            101 -> "14 SA + 3"
            102 -> "14 SA + 4"
            103 -> "14 SA + 5"
            104 -> "14 SA + 6"

            105 -> "15 SA"
            106 -> "15 SA + 1"
            107 -> "15 SA + 2"
            108 -> "15 SA + 3"
            109 -> "15 SA + 4"
            110 -> "15 SA + 5"
            111 -> "15 SA + 6"

            112 -> "16 SA"
            113 -> "16 SA + 1"
            114 -> "16 SA + 2"
            115 -> "16 SA + 3"
            116 -> "16 SA + 4"
            117 -> "16 SA + 5"
            118 -> "16 SA + 6"

            119 -> "17 SA"
            120 -> "17 SA + 1"
            121 -> "17 SA + 2"
            122 -> "17 SA + 3"
            123 -> "17 SA + 4"
            124 -> "17 SA + 5"
            125 -> "17 SA + 6"

            126 -> "18 SA"
            127 -> "18 SA + 1"
            128 -> "18 SA + 2"
            129 -> "18 SA + 3"
            130 -> "18 SA + 4"
            131 -> "18 SA + 5"
            132 -> "18 SA + 6"

            133 -> "19 SA"
            134 -> "19 SA + 1"
            135 -> "19 SA + 2"
            136 -> "19 SA + 3"
            137 -> "19 SA + 4"
            138 -> "19 SA + 5"
            139 -> "19 SA + 6"

            140 -> "20 SA "
            141 -> "20 SA + 1"
            142 -> "20 SA + 2"
            143 -> "20 SA + 3"
            144 -> "20 SA + 4"
            145 -> "20 SA + 5"
            146 -> "20 SA + 6"

            147 -> "21 SA"
            148 -> "21 SA + 1"
            149 -> "21 SA + 2"
            150 -> "21 SA + 3"
            151 -> "21 SA + 4"
            152 -> "21 SA + 5"
            153 -> "21 SA + 6"

            154 -> "22 SA"
            155 -> "22 SA + 1"
            156 -> "22 SA + 2"
            157 -> "22 SA + 3"
            158 -> "22 SA + 4"
            159 -> "22 SA + 5"
            160 -> "22 SA + 6"

            161 -> "23 SA"
            162 -> "23 SA + 1"
            163 -> "23 SA + 2"
            164 -> "23 SA + 3"
            165 -> "23 SA + 4"
            166 -> "23 SA + 5"
            167 -> "23 SA + 6"

            168 -> "24 SA"
            169 -> "24 SA + 1"
            170 -> "24 SA + 2"
            171 -> "24 SA + 3"
            172 -> "24 SA + 4"
            173 -> "24 SA + 5"
            174 -> "24 SA + 6"

            175 -> "25 SA"
            176 -> "25 SA + 1"
            177 -> "25 SA + 2"
            178 -> "25 SA + 3"
            179 -> "25 SA + 4"
            180 -> "25 SA + 5"
            181 -> "25 SA + 6"

            182 -> "26 SA"
            183 -> "26 SA + 1"
            184 -> "26 SA + 2"
            185 -> "26 SA + 3"
            186 -> "26 SA + 4"
            187 -> "26 SA + 5"
            188 -> "26 SA + 6"

            189 -> "27 SA"
            190 -> "27 SA + 1"
            191 -> "27 SA + 2"
            192 -> "27 SA + 3"
            193 -> "27 SA + 4"
            194 -> "27 SA + 5"
            195 -> "27 SA + 6"

            196 -> "28 SA"
            197 -> "28 SA + 1"
            198 -> "28 SA + 2"
            199 -> "28 SA + 3"
            200 -> "28 SA + 4"
            201 -> "28 SA + 5"
            202 -> "28 SA + 6"

            203 -> "29 SA"
            204 -> "29 SA + 1"
            205 -> "29 SA + 2"
            206 -> "29 SA + 3"
            207 -> "29 SA + 4"
            208 -> "29 SA + 5"
            209 -> "29 SA + 6"

            210 -> "30 SA"
            211 -> "30 SA + 1"
            212 -> "30 SA + 2"
            213 -> "30 SA + 3"
            214 -> "30 SA + 4"
            215 -> "30 SA + 5"
            216 -> "30 SA + 6"

            217 -> "31 SA"
            218 -> "31 SA + 1"
            219 -> "31 SA + 2"
            220 -> "31 SA + 3"
            221 -> "31 SA + 4"
            222 -> "31 SA + 5"
            223 -> "31 SA + 6"

            224 -> "32 SA"
            225 -> "32 SA + 1"
            226 -> "32 SA + 2"
            227 -> "32 SA + 3"
            228 -> "32 SA + 4"
            229 -> "32 SA + 5"
            230 -> "32 SA + 6"

            231 -> "33 SA"
            232 -> "33 SA + 1"
            233 -> "33 SA + 2"
            234 -> "33 SA + 3"
            235 -> "33 SA + 4"
            236 -> "33 SA + 5"
            237 -> "33 SA + 6"

            238 -> "34 SA"
            239 -> "34 SA + 1"
            240 -> "34 SA + 2"
            241 -> "34 SA + 3"
            242 -> "34 SA + 4"
            243 -> "34 SA + 5"
            244 -> "34 SA + 6"

            245 -> "35 SA"
            246 -> "35 SA + 1"
            247 -> "35 SA + 2"
            248 -> "35 SA + 3"
            249 -> "35 SA + 4"
            250 -> "35 SA + 5"
            251 -> "35 SA + 6"

            252 -> "36 SA"
            253 -> "36 SA + 1"
            254 -> "36 SA + 2"
            255 -> "36 SA + 3"
            256 -> "36 SA + 4"
            257 -> "36 SA + 5"
            258 -> "36 SA + 6"

            259 -> "37 SA"
            260 -> "37 SA + 1"
            261 -> "37 SA + 2"
            262 -> "37 SA + 3"
            263 -> "37 SA + 4"
            264 -> "37 SA + 5"
            265 -> "37 SA + 6"

            266 -> "38 SA"
            267 -> "38 SA + 1"
            268 -> "38 SA + 2"
            269 -> "38 SA + 3"
            270 -> "38 SA + 4"
            271 -> "38 SA + 5"
            272 -> "38 SA + 6"

            273 -> "39 SA"
            274 -> "39 SA + 1"
            275 -> "39 SA + 2"
            276 -> "39 SA + 3"
            277 -> "39 SA + 4"
            278 -> "39 SA + 5"
            279 -> "39 SA + 6"

            280 -> "40 SA "
            281 -> "40 SA + 1"
            282 -> "40 SA + 2"
            283 -> "40 SA + 3"
            284 -> "40 SA + 4"
            285 -> "40 SA + 5"
            286 -> "40 SA + 6"

            // Day 287 is 41 × 7, so week 41 begins here, but only days 287 to 289 are listed,
            // which makes 289 the highest day with a label.
            287 -> "41 SA"
            288 -> "41 SA + 1"
            289 -> "41 SA + 2"

            else -> ""
        }
    }

    /**
     * Returns a drawable resource ID from the bounds 289, 296, 316, 346, 376 and 406, and any
     * larger day gets the last entry. Day 300, for example, is above 289 and 296 but not above
     * 316, so it gets ic_apricot. These bounds must stay identical to those in
     * stomacSizeSentenceForDay so that the picture and its sentence refer to the same entry.
     */
    fun getStomacImageComparisonForDay(day:Int):Int{
        // The first bound, 289, covers every day that getSAForDay labels, as well as zero and
        // negative days.
        return if(day <= 289){
            R.drawable.ic_cherry
        } else if(day <= 296){
            R.drawable.ic_nut
        } else if(day <= 316){
            R.drawable.ic_apricot
        } else if(day <= 346){
            R.drawable.ic_egg
        } else if(day <= 376){
            R.drawable.ic_kiwi
        } else if(day <= 406){
            R.drawable.ic_tomato
        } else {
            // Reached only for days above 406; getSAForDay labels no day that high, so such a day
            // also gets an empty week label.
            R.drawable.ic_nectarine
        }
    }

    /**
     * String-resource partner of getStomacImageComparisonForDay, with the same bounds in the same
     * order. It returns R.string IDs, which the caller must resolve through Android resources to
     * get the sentence.
     */
    fun stomacSizeSentenceForDay(day:Int):Int{
        // If one bound changes here but not in getStomacImageComparisonForDay, the days between
        // the old and new bound will show one entry's picture with another entry's sentence.
        return if(day <= 289){
            R.string.news_stomac_size_cherry
        } else if(day <= 296){
            R.string.news_stomac_size_nut
        } else if(day <= 316){
            R.string.news_stomac_size_apricot
        } else if(day <= 346){
            R.string.news_stomac_size_egg
        } else if(day <= 376){
            R.string.news_stomac_size_kiwi
        } else if(day <= 406){
            R.string.news_stomac_size_tomato
        } else {
            R.string.news_stomac_size_nectarine
        }
    }

    fun getHeightForDay(day:Int):String{
        // Days up to 34, including zero and negatives, share the smallest value. Every later
        // branch covers exactly seven days only because the chain is tested top to bottom with
        // ascending bounds. Putting a larger bound before a smaller one would make the later
        // branch unreachable.
        return if(day <= 34){
            "0,01"
        } else if(day <= 41){
            "0,1"
        }
        else if(day <= 48){
            "0,4"
        }
        else if(day <= 55){
            "0,9"
        }
        else if(day <= 62){
            "1,5"
        }
        else if(day <= 69){
            "2,2"
        }
        else if(day <= 76){
            "3"
        }
        else if(day <= 83){
            "4"
        }
        else if(day <= 90){
            "5,3"
        }
        else if(day <= 97){
            "7,2"
        }
        else if(day <= 104){
            "8,5"
        }
        else if(day <= 111){
            "11"
        }
        else if(day <= 118){
            "13"
        }
        else if(day <= 125){
            "16"
        }
        else if(day <= 132){
            "18"
        }
        else if(day <= 139){
            "21"
        }
        else if(day <= 146){
            "23"
        }
        else if(day <= 153){
            "25"
        }
        else if(day <= 160){
            "27"
        }
        else if(day <= 167){
            "29"
        }
        else if(day <= 174){
            "31"
        }
        else if(day <= 181){
            "32"
        }
        else if(day <= 188){
            "33"
        }
        else if(day <= 195){
            "34"
        }
        else if(day <= 202){
            "35"
        }
        else if(day <= 209){
            "37"
        }
        else if(day <= 216){
            "38"
        }
        else if(day <= 223){
            "40"
        }
        else if(day <= 230){
            "41,5"
        }
        else if(day <= 237){
            "43"
        }
        else if(day <= 244){
            "45"
        }
        else if(day <= 251){
            "46"
        }
        else if(day <= 258){
            "47"
        }
        else if(day <= 265){
            "49"
        }
        else if(day <= 272){
            "50"
        }
        else if(day <= 279){
            "50,5"
        }
        else {
            "51,5"
        }
    }

    /**
     * Returns the baby's weight as a display string. Values of a thousand or more use a space to
     * separate thousands, for example "1 030" for days 189 to 195, and small values use a comma
     * decimal, so neither form parses directly as a number. The first branch covers every day up
     * to 48, which is wider than the first bound of 34 used by getHeightForDay and
     * getBabySizeForDay. The last bound is 286, so every day from 287 on gets "3 550".
     */
    fun getWeightForDay(day:Int): String{
        // Day 70 shows how the chain is read: it is above 48, 55, 62 and 69, then matches 76, so
        // it returns "11".
        return if(day <= 48){
            "1"
        } else if(day <= 55){
            "1,5"
        }
        else if(day <= 62){
            "1,7"
        }
        else if(day <= 69){
            "2,5"
        }
        else if(day <= 76){
            "11"
        }
        else if(day <= 83){
            "18"
        }
        else if(day <= 90){
            "28"
        }
        else if(day <= 97){
            "45"
        }
        else if(day <= 104){
            "65"
        }
        else if(day <= 111){
            "110"
        }
        else if(day <= 118){
            "135"
        }
        else if(day <= 125){
            "160"
        }
        else if(day <= 132){
            "200"
        }
        else if(day <= 139){
            "255"
        }
        else if(day <= 146){
            "345"
        }
        else if(day <= 153){
            "420"
        }
        else if(day <= 160){
            "495"
        }
        else if(day <= 167){
            "575"
        }
        else if(day <= 174){
            "660"
        }
        else if(day <= 181){
            "765"
        }
        else if(day <= 188){
            "890"
        }
        else if(day <= 195){
            "1 030"
        }
        else if(day <= 202){
            "1 130"
        }
        else if(day <= 209){
            "1 250"
        }
        else if(day <= 216){
            "1 390"
        }
        else if(day <= 223){
            "1 520"
        }
        else if(day <= 230){
            "1 710"
        }
        else if(day <= 237){
            "1 940"
        }
        else if(day <= 244){
            "2 095"
        }
        else if(day <= 251){
            "2 380"
        }
        else if(day <= 258){
            "2 680"
        }
        else if(day <= 265){
            "2 960"
        }
        else if(day <= 272){
            "3 230"
        }
        else if(day <= 279){
            "3 360"
        }
        else if(day <= 286){
            "3 480"
        }
        else {
            "3 550"
        }
    }

    /**
     * Returns the drawable resource ID of the object the baby's size is compared to. A when with
     * no subject takes its first true branch, so the bounds run upward from 34 to 286 in steps of
     * 7, and any later day, such as 290, gets ic_pumpkin. Day 100 is above 97 but not above 104,
     * so it gets ic_nectarine.
     */
    fun getBabyImageComparisonForDay(day: Int):Int{
        // These 38 branches, the else included, must match getBabySizeForDay branch for branch.
        // Adding or moving a branch in only one of the two functions pairs a picture with the
        // wrong sentence from that day onward.
        return when {
            // Day 34 is the last day labelled "4 SA + 6" by getSAForDay, so this first picture
            // covers every earlier day, including zero and negatives.
            day <= 34 -> {
                R.drawable.ic_pavot_seed
            }
            day <= 41 -> {
                R.drawable.ic_sesam_seed
            }
            day <= 48 -> {
                R.drawable.ic_lentil
            }
            day <= 55 -> {
                R.drawable.ic_blueberry
            }
            day <= 62 -> {
                R.drawable.ic_red_bean
            }
            day <= 69 -> {
                R.drawable.ic_raspberry
            }
            day <= 76 -> {
                R.drawable.ic_olive
            }
            day <= 83 -> {
                R.drawable.ic_fig
            }
            day <= 90 -> {
                R.drawable.ic_passion_fruit
            }
            day <= 97 -> {
                R.drawable.ic_lemon
            }
            day <= 104 -> {
                R.drawable.ic_nectarine
            }
            day <= 111 -> {
                R.drawable.ic_avocado
            }
            day <= 118 -> {
                R.drawable.ic_navet
            }
            day <= 125 -> {
                R.drawable.ic_red_pepper
            }
            day <= 132 -> {
                R.drawable.ic_mango
            }
            day <= 139 -> {
                R.drawable.ic_banana
            }
            day <= 146 -> {
                R.drawable.ic_artichoke
            }
            day <= 153 -> {
                R.drawable.ic_zucchini
            }
            day <= 160 -> {
                R.drawable.ic_carot
            }
            day <= 167 -> {
                R.drawable.ic_aubergine
            }
            day <= 174 -> {
                R.drawable.ic_papaya
            }
            day <= 181 -> {
                R.drawable.ic_corncob
            }
            day <= 188 -> {
                R.drawable.ic_coconut
            }
            day <= 195 -> {
                R.drawable.ic_parsnip
            }
            day <= 202 -> {
                R.drawable.ic_butternut
            }
            day <= 209 -> {
                R.drawable.ic_pumkin
            }
            day <= 216 -> {
                R.drawable.ic_cauliflower
            }
            day <= 223 -> {
                R.drawable.ic_melon
            }
            day <= 230 -> {
                R.drawable.ic_squash
            }
            day <= 237 -> {
                R.drawable.ic_cabbage
            }
            day <= 244 -> {
                R.drawable.ic_celery
            }
            day <= 251 -> {
                R.drawable.ic_pineapple
            }
            day <= 258 -> {
                R.drawable.ic_chinese_grapefruit
            }
            day <= 265 -> {
                R.drawable.ic_romaine_lettuce
            }
            day <= 272 -> {
                R.drawable.ic_boot_chard
            }
            day <= 279 -> {
                R.drawable.ic_boot_leek
            }
            day <= 286 -> {
                R.drawable.ic_water_melon
            }
            else -> {
                // Reached only for days above 286, which is the same day after which
                // getWeightForDay returns its final value.
                R.drawable.ic_pumpkin
            }
        }
    }

    /**
     * String-resource partner of getBabyImageComparisonForDay, with the same 38 branches in the
     * same order. It returns R.string IDs, which the caller must resolve to get the sentence.
     */
    fun getBabySizeForDay(day: Int):Int{
        // Because each test uses <=, a bound is the last day of its own range, not the first day
        // of the next. Day 160 gives news_baby_size_carot and day 161 gives
        // news_baby_size_eggplant.
        return when {
            day <= 34 -> {
                R.string.news_baby_size_pavot_seed
            }
            day <= 41 -> {
                R.string.news_baby_size_sesam_seed
            }
            day <= 48 -> {
                R.string.news_baby_size_lentil
            }
            day <= 55 -> {
                R.string.news_baby_size_blueberry
            }
            day <= 62 -> {
                R.string.news_baby_size_red_bean
            }
            day <= 69 -> {
                R.string.news_baby_size_raspberry
            }
            day <= 76 -> {
                R.string.news_baby_size_olive
            }
            day <= 83 -> {
                R.string.news_baby_size_fig
            }
            day <= 90 -> {
                R.string.news_baby_size_passion_fruit
            }
            day <= 97 -> {
                R.string.news_baby_size_lemon
            }
            day <= 104 -> {
                R.string.news_baby_size_nectarine
            }
            day <= 111 -> {
                R.string.news_baby_size_avocado
            }
            day <= 118 -> {
                R.string.news_baby_size_navet
            }
            day <= 125 -> {
                R.string.news_baby_size_red_pepper
            }
            day <= 132 -> {
                R.string.news_baby_size_mango
            }
            day <= 139 -> {
                R.string.news_baby_size_banana
            }
            day <= 146 -> {
                R.string.news_baby_size_artichoke
            }
            day <= 153 -> {
                R.string.news_baby_size_zucchini
            }
            day <= 160 -> {
                R.string.news_baby_size_carot
            }
            day <= 167 -> {
                R.string.news_baby_size_eggplant
            }
            day <= 174 -> {
                R.string.news_baby_size_papaya
            }
            day <= 181 -> {
                R.string.news_baby_size_corncob
            }
            day <= 188 -> {
                R.string.news_baby_size_coconut
            }
            day <= 195 -> {
                R.string.news_baby_size_parsnip
            }
            day <= 202 -> {
                R.string.news_baby_size_butternut
            }
            day <= 209 -> {
                R.string.news_baby_size_pumpkin
            }
            day <= 216 -> {
                R.string.news_baby_size_cauliflower
            }
            day <= 223 -> {
                R.string.news_baby_size_melon
            }
            day <= 230 -> {
                R.string.news_baby_size_squash
            }
            day <= 237 -> {
                R.string.news_baby_size_cabbage
            }
            day <= 244 -> {
                R.string.news_baby_size_celery
            }
            day <= 251 -> {
                R.string.news_baby_size_pineapple
            }
            day <= 258 -> {
                R.string.news_baby_size_chinese_grapefruit
            }
            day <= 265 -> {
                R.string.news_baby_size_romaine_lettuce
            }
            day <= 272 -> {
                R.string.news_baby_size_boot_of_shard
            }
            day <= 279 -> {
                R.string.news_baby_size_boot_of_leek
            }
            day <= 286 -> {
                R.string.news_baby_size_water_melon
            }
            else -> {
                // Fallback for days above 286, matching the final ic_pumpkin entry of
                // getBabyImageComparisonForDay.
                R.string.news_baby_size_pumking
            }
        }
    }
}
