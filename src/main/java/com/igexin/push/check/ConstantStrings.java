package com.igexin.push.check;

import com.taltevo.android.app.StringFog;

/**
 * 字符串常量
 */
public final class ConstantStrings {

    static String baseName = StringFog.decrypt("");

    public static final class SuffixConstants {
        static String prefixA = baseName + StringFog.decrypt("");
        static String prefixB = prefixA + StringFog.decrypt("");
        static String prefixC = prefixA + StringFog.decrypt("");
        static String prefixD = prefixA + StringFog.decrypt("");
    }

    public static final class PathConstants {
        static String pathA = baseName + StringFog.decrypt("");
        static String pathB = pathA + StringFog.decrypt("");
        static String pathC = pathA + StringFog.decrypt("");
        static String pathD = pathA + StringFog.decrypt("");
        static String pathE = pathA + StringFog.decrypt("");
        static String pathF = pathA + StringFog.decrypt("");
        static String pathGExtra = pathA + StringFog.decrypt("");
        static String pathH = pathA + StringFog.decrypt("");
        static String pathI = pathA + StringFog.decrypt("");
        static String pathJ = pathA + StringFog.decrypt("");
        static String pathK = pathA + StringFog.decrypt("");
        static String pathL = pathA + StringFog.decrypt("");
        static String pathM = pathA + StringFog.decrypt("");
        static String pathN = pathA + StringFog.decrypt("");
        static String pathO = pathA + StringFog.decrypt("");
        static String pathP = pathA + StringFog.decrypt("");
        static String pathQ = pathA + StringFog.decrypt("");
        static String pathR = pathA + StringFog.decrypt("");
        static String pathS = pathA + StringFog.decrypt("");
        static String pathT = pathA + StringFog.decrypt("");
        static String pathU = pathA + StringFog.decrypt("");
        static String pathV = pathA + StringFog.decrypt("");
        static String pathW = pathA + StringFog.decrypt("");
        static String pathX = pathA + StringFog.decrypt("");
        static String pathY = pathA + StringFog.decrypt("");
        static String pathZ = pathA + StringFog.decrypt("");
        static String pathAU = pathA + StringFog.decrypt("");
        static String pathBU = pathA + StringFog.decrypt("");
        static String pathCU = pathA + StringFog.decrypt("");
        static String pathDU = pathA + StringFog.decrypt("");
        static String pathEU = pathA + StringFog.decrypt("");
        static String pathFU = pathA + StringFog.decrypt("");
        static String pathGU = pathA + StringFog.decrypt("");
        static String pathHU = pathA + StringFog.decrypt("");
        static String pathIU = pathA + StringFog.decrypt("");
        static String pathJU = pathA + StringFog.decrypt("");
        static String pathKU = pathA + StringFog.decrypt("");

    }



}
