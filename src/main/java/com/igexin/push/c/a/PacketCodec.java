package com.igexin.push.c.a;

import com.taltevo.android.app.StringFog;
import com.igexin.b.a.b.ChainedCodec;
import com.igexin.util.log.PushLog;
import com.igexin.b.a.d.a.e;
import com.igexin.push.c.c.f;
import com.igexin.push.c.c.h;
import com.igexin.push.c.c.k;
import com.igexin.push.c.c.m;
import com.igexin.push.c.c.n;
import com.igexin.push.c.c.p;
import com.igexin.push.c.c.q;

import org.json.JSONObject;

public final class PacketCodec extends ChainedCodec {
    private static final String a = StringFog.decrypt("");

    public PacketCodec(String name, ChainedCodec codec) { super(name, (byte) 0); setNext(codec); }

    // Accepts only type-26 packets whose JSON body holds the expected value under the expected key.
    private static boolean isAcceptedResponse(com.igexin.push.c.c.a pushPacket, com.igexin.push.c.c.c basePacket) {
        if (pushPacket.b == 26) {
            n responsePacket = (n) basePacket;
            if (responsePacket.d() && responsePacket.f != null) {
                try {
                    JSONObject object = new JSONObject((String) responsePacket.f);
                    if (object.has(StringFog.decrypt(""))) {
                        String string = object.getString(StringFog.decrypt(""));
                        if (string != null && string.equals(StringFog.decrypt(""))) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    PushLog.log(StringFog.decrypt("") + e.toString());
                }
            }
        }
        return false;
    }

    private static e c(Object obj) {
        com.igexin.push.c.c.c basePacket;
        if (obj == null) {
            return null;
        }
        com.igexin.push.c.c.a pushPacket = (com.igexin.push.c.c.a) obj;
        switch (pushPacket.b) {
            case (byte) 0:
                basePacket = new f();
                break;
            case (byte) 5:
                basePacket = new k();
                break;
            case (byte) 9:
                basePacket = new p();
                break;
            case (byte) 20:
                basePacket = new q();
                break;
            case (byte) 26:
                basePacket = new n();
                break;
            case (byte) 37:
                basePacket = new m();
                break;
            case (byte) 97:
                basePacket = new h();
                break;
            default:
                basePacket = null;
                break;
        }
        if ((pushPacket.f != 1 && pushPacket.f != 7) || basePacket == null) {
            return null;
        }
        basePacket.a(pushPacket.e);
        if (pushPacket.f == 7) {
            if (pushPacket.g_3 != 32 || isAcceptedResponse(pushPacket, basePacket)) {
                return basePacket;
            }
            return null;
        } else {
            if (isAcceptedResponse(pushPacket, basePacket)) {
                return basePacket;
            }
            return null;
        }
    }

    @Override // com.igexin.b.a.b.ChainedCodec
    public final Object encode(Object obj) {
        if (obj instanceof com.igexin.push.c.c.c) {
            com.igexin.push.c.c.a pushPacket = new com.igexin.push.c.c.a();
            pushPacket.b = (byte) ((com.igexin.push.c.c.c) obj).m;
            pushPacket.a(((com.igexin.push.c.c.c) obj).b());
            pushPacket.c = ((com.igexin.push.c.c.c) obj).n;
            pushPacket.d = ((com.igexin.push.c.c.c) obj).o;
            return pushPacket;
        }
        if (obj instanceof com.igexin.push.c.c.c[]) {
            com.igexin.push.c.c.c[] basePacketArr = (com.igexin.push.c.c.c[]) obj;
            com.igexin.push.c.c.a[] pushPacketArr = new com.igexin.push.c.c.a[basePacketArr.length];
            for (int i = 0; i < basePacketArr.length; i++) {
                pushPacketArr[i] = new com.igexin.push.c.c.a();
                pushPacketArr[i].b = (byte) basePacketArr[i].m;
                pushPacketArr[i].a(basePacketArr[i].b());
            }
            return pushPacketArr;
        }
        return null;
    }

    @Override // com.igexin.b.a.b.ChainedCodec
    public final Object decode(Object obj) {
        com.igexin.push.c.c.c basePacket;
        if (obj == null) {
            return null;
        }
        com.igexin.push.c.c.a pushPacket = (com.igexin.push.c.c.a) obj;
        switch (pushPacket.b) {
            case (byte) 0:
                basePacket = new f();
                break;
            case (byte) 5:
                basePacket = new k();
                break;
            case (byte) 9:
                basePacket = new p();
                break;
            case (byte) 20:
                basePacket = new q();
                break;
            case (byte) 26:
                basePacket = new n();
                break;
            case (byte) 37:
                basePacket = new m();
                break;
            case (byte) 97:
                basePacket = new h();
                break;
            default:
                basePacket = null;
                break;
        }
        if ((pushPacket.f == 1 || pushPacket.f == 7) && basePacket != null) {
            basePacket.a(pushPacket.e);
            if (pushPacket.f == 7) {
                if (pushPacket.g_3 != 32 || isAcceptedResponse(pushPacket, basePacket)) {
                    return basePacket;
                }
                return null;
            }
            if (isAcceptedResponse(pushPacket, basePacket)) {
                return basePacket;
            }
            return null;
        }
        return null;
    }
}
