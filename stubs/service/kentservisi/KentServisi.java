// Stand-in for the city's web service, which can't be had here. It answers the app's POSTed
// form fields ("function" plus parameters) with {"result":[{"object": X}]}, computing every answer
// from the data file veri.json: read from the path in the system property "kentservisi.veri",
// else from stubs/service/kentservisi/veri.json relative to the working directory (the project
// base directory under Maven). Dates in the data are day offsets from today. The pictures that the
// data names ("foto") are served from this host as plain one-colour PNGs, the colour computed from
// the picture's path; any other path answers 404.
package kentservisi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KentServisi {
    private static final Locale TR = Locale.forLanguageTag("tr");
    private static final DateTimeFormatter TARIH = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JSONObject veri;
    private final HttpServer sunucu;
    private final Set<String> resimler = new HashSet<>();

    private KentServisi(JSONObject veri, HttpServer sunucu) {
        this.veri = veri;
        this.sunucu = sunucu;
        resimleriTopla(veri);
    }

    private void resimleriTopla(Object x) {
        if (x instanceof JSONArray)
            for (int i = 0; i < ((JSONArray) x).length(); i++) resimleriTopla(((JSONArray) x).opt(i));
        if (!(x instanceof JSONObject)) return;
        JSONObject j = (JSONObject) x;
        for (String k : (Iterable<String>) j::keys)
            if (k.equals("foto")) resimler.addAll(j.opt(k) instanceof JSONArray ? metinler(j.optJSONArray(k)) : List.of(j.optString(k)));
            else resimleriTopla(j.opt(k));
    }

    /** Starts on 127.0.0.1 at a free port; the server's threads are daemon threads. */
    public static KentServisi baslat() throws IOException {
        String yol = System.getProperty("kentservisi.veri", "stubs/service/kentservisi/veri.json");
        JSONObject veri;
        try {
            veri = new JSONObject(new String(Files.readAllBytes(Paths.get(yol)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException("veri dosyası okunamadı: " + yol, e);
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        KentServisi k = new KentServisi(veri, s);
        s.createContext("/serviceapi/", k::cevapla);
        s.createContext("/", k::resim);
        // The dispatcher thread inherits the daemon flag of the thread that starts the server.
        Thread t = new Thread(s::start);
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return k;
    }

    public String url() {
        return kok() + "serviceapi/";
    }

    private String kok() {
        return "http://127.0.0.1:" + sunucu.getAddress().getPort() + "/";
    }

    public void durdur() {
        sunucu.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(baslat().url());
        Thread.currentThread().join();
    }

    private void cevapla(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        formOku(ex.getRequestURI().getRawQuery(), p);
        formOku(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        byte[] b;
        try {
            Object x;
            try {
                x = cevap(p.getOrDefault("function", ""), p);
            } catch (Exception e) {
                e.printStackTrace();
                x = new JSONArray();
            }
            b = new JSONObject().put("result", new JSONArray().put(new JSONObject().put("object", x)))
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** A picture of the data: one solid colour from its path's hash; else 404. */
    private void resim(HttpExchange ex) throws IOException {
        String yol = ex.getRequestURI().getPath().substring(1);
        if (!resimler.contains(yol)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        BufferedImage r = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        int renk = yol.hashCode() * 0x9E3779B1 >>> 8;
        for (int y = 0; y < r.getHeight(); y++) for (int x = 0; x < r.getWidth(); x++) r.setRGB(x, y, renk);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(r, "png", b);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, b.size());
        try (OutputStream o = ex.getResponseBody()) {
            b.writeTo(o);
        }
    }

    private static void formOku(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String alan : s.split("&")) {
            String[] kv = alan.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private Object cevap(String f, Map<String, String> p) throws Exception {
        String id;
        switch (f) {
            case "appinfo":
                return new JSONArray().put(veri.getJSONObject("uygulama"));
            case "placelist":
                return mekanListesi(liste("mekanlar").stream().filter(m -> katta(m, p.get("pcid"))).collect(Collectors.toList()));
            case "placedetail":
                return mekanDetay(bul("mekanlar", p.get("pid")));
            case "placeactivitylist": {
                String pcid = p.getOrDefault("pcid", "");
                return etkinlikler(e -> e.optInt("bitisGun") >= 0 && (pcid.isEmpty() || pcid.equals(e.optString("kat"))));
            }
            case "placeactivitytoday":
                return etkinlikler(e -> e.optInt("gun") <= 0 && e.optInt("bitisGun") >= 0);
            case "culturesList": {
                JSONArray a = new JSONArray();
                for (JSONObject k : liste("halkKulturu"))
                    if (k.optString("kat").equals(p.get("cat_id")))
                        a.put(o("id", k.optString("id"), "title", k.optString("baslik"), "image", url(k.optString("foto"))));
                return a;
            }
            case "culture": {
                JSONObject k = bul("halkKulturu", p.get("id"));
                return k == null ? new JSONArray() : new JSONArray().put(o("title", k.optString("baslik"),
                        "img", url(k.optString("foto")), "description", k.optString("aciklama")));
            }
            case "videolist":
            case "harputmusikilist": {
                JSONArray a = new JSONArray();
                for (JSONObject v : liste(f.equals("videolist") ? "videolar" : "harputMusikisi"))
                    a.put(o(f.equals("videolist") ? "videoid" : "id", v.optString("id"), "title", v.optString("baslik"),
                            "description", v.optString("aciklama"), "img", url(v.optString("foto")), "videourl", url(v.optString("video"))));
                return a;
            }
            case "pharmacytoday": {
                String bugun = String.valueOf(LocalDate.now().getDayOfWeek().getValue());
                JSONArray a = new JSONArray();
                for (JSONObject m : liste("mekanlar"))
                    if (katta(m, "11") && metinler(m.optJSONArray("nobet")).contains(bugun))
                        a.put(o("name", m.optString("ad"), "phone", m.optString("tel"), "address", m.optString("adres")));
                return a;
            }
            case "newslist": {
                JSONArray a = new JSONArray();
                for (JSONObject h : haberler())
                    a.put(o("newsid", h.optString("id"), "title", h.optString("baslik"), "content", h.optString("icerik"),
                            "img", url(h.getJSONArray("foto").getString(0)), "date", gunSaat(-h.optInt("gun"), h.optString("saat")),
                            "url", url("haber/" + h.optString("id"))));
                return a;
            }
            case "newsId": {
                JSONObject h = bul("haberler", p.get("news_id"));
                if (h == null) return new JSONArray();
                JSONArray resimler = new JSONArray();
                for (String r : metinler(h.getJSONArray("foto"))) resimler.put(o("originalImage", url(r)));
                return new JSONArray().put(o("title", h.optString("baslik"), "content", h.optString("icerik"),
                        "img", url(h.getJSONArray("foto").getString(0)), "date", gunSaat(-h.optInt("gun"), h.optString("saat")),
                        "images", resimler));
            }
            case "photoalbumlist": {
                JSONArray a = new JSONArray();
                for (JSONObject al : liste("albumler"))
                    a.put(o("albumid", al.optString("id"), "name", al.optString("ad"), "img", url(al.getJSONArray("foto").getString(0))));
                return a;
            }
            case "photolist": {
                JSONObject al = bul("albumler", p.get("albumid"));
                JSONArray a = new JSONArray();
                if (al != null) for (String r : metinler(al.getJSONArray("foto"))) a.put(o("url", url(r)));
                return a;
            }
            case "routes": {
                JSONArray a = new JSONArray();
                if (!(id = p.getOrDefault("routeId", "")).isEmpty()) {
                    JSONObject r = bul("rotalar", id);
                    if (r != null) for (String pid : metinler(r.getJSONArray("mekanlar"))) a.put(kisa(bul("mekanlar", pid)));
                } else if (!(id = p.getOrDefault("catId", "")).isEmpty()) {
                    for (JSONObject r : liste("rotalar"))
                        if (r.optString("kat").equals(id))
                            a.put(o("id", r.optString("id"), "title", r.optString("baslik"), "description", r.optString("aciklama"),
                                    "image", url(r.optString("foto")), "url", url(r.optString("harita"))));
                } else {
                    for (JSONObject k : liste("rotaKategorileri")) a.put(o("id", k.optString("id"), "title", k.optString("baslik")));
                }
                return a;
            }
            case "searchPlace": {
                String key = p.getOrDefault("key", "").trim().toLowerCase(TR);
                return mekanListesi(liste("mekanlar").stream().filter(m -> m.optString("ad").toLowerCase(TR).contains(key)).collect(Collectors.toList()));
            }
            case "todolist": {
                JSONArray a = new JSONArray();
                for (JSONObject y : liste("yapilacaklar"))
                    a.put(o("id", y.optString("id"), "title", y.optString("baslik"), "img", url(y.optString("foto"))));
                return a;
            }
            case "todo": {
                JSONObject y = bul("yapilacaklar", p.get("id"));
                return y == null ? new JSONArray() : new JSONArray().put(o("title", y.optString("baslik"),
                        "img", url(y.optString("foto")), "content", y.optString("icerik")));
            }
            case "weatherreport": {
                JSONArray a = new JSONArray();
                List<JSONObject> gunler = liste("havaDurumu");
                for (int i = 0; i < 5 && i < gunler.size(); i++) {
                    JSONObject h = gunler.get(i);
                    a.put(o("date", LocalDate.now().plusDays(i).getDayOfWeek().getDisplayName(TextStyle.FULL, TR),
                            "state", h.optString("durum"), "img", url(h.optString("foto")),
                            "mintemp", h.optString("min"), "maxtemp", h.optString("max")));
                }
                return a;
            }
            case "placetravelplan":
                return gezi(p);
            default:
                return new JSONArray();
        }
    }

    /** Start point first, then days × frequency places of the categories, each the nearest to the previous. */
    private JSONArray gezi(Map<String, String> p) throws Exception {
        long gun = ChronoUnit.DAYS.between(LocalDate.parse(p.get("startdate")), LocalDate.parse(p.get("finishdate")));
        long adet = Math.max(0, gun) * Integer.parseInt(p.getOrDefault("frequency", "1"));
        double hiz = veri.getJSONObject("hizlar").optDouble(p.getOrDefault("vehicletype", "1"), 5);
        Set<String> katlar = Arrays.stream(p.getOrDefault("pcid", "").split(",")).map(String::trim)
                .filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        List<JSONObject> adaylar = new ArrayList<>();
        for (JSONObject m : liste("mekanlar"))
            if (m.has("lat") && (katlar.isEmpty() || katlar.stream().anyMatch(k -> katta(m, k)))) adaylar.add(m);
        double lat = Double.parseDouble(p.get("startlat")), lng = Double.parseDouble(p.get("startlng"));
        JSONArray a = new JSONArray().put(o("pid", "0", "name", "BAŞLANGIÇ NOKTASI", "avgtime", "0", "lat", lat, "lng", lng,
                "traveltime", "0 dk", "dist", "0.0 km", "star", 0, "photo", new JSONArray()));
        for (long i = 0; i < adet && !adaylar.isEmpty(); i++) {
            final double la = lat, ln = lng;
            JSONObject m = adaylar.stream().min(Comparator.comparingDouble(x -> km(la, ln, x.optDouble("lat"), x.optDouble("lng")))).get();
            adaylar.remove(m);
            double d = km(lat, lng, m.optDouble("lat"), m.optDouble("lng"));
            JSONArray foto = new JSONArray();
            for (String r : metinler(m.getJSONArray("foto"))) foto.put(o("url", url(r)));
            a.put(o("pid", m.optString("id"), "name", m.optString("ad"), "avgtime", String.valueOf(m.optInt("sure", 60)),
                    "lat", m.optDouble("lat"), "lng", m.optDouble("lng"),
                    "traveltime", Math.max(1, Math.round(d / hiz * 60)) + " dk", "dist", String.format(Locale.US, "%.1f km", d),
                    "star", m.optInt("yildiz", 3), "photo", foto));
            lat = m.optDouble("lat");
            lng = m.optDouble("lng");
        }
        return a;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Events matching the condition, by start date, with their real dates and their place's name and position. */
    private JSONArray etkinlikler(Predicate<JSONObject> k) throws Exception {
        List<JSONObject> l = liste("etkinlikler").stream().filter(k)
                .sorted(Comparator.comparing(e -> gunSaat(e.optInt("gun"), e.optString("saat")))).collect(Collectors.toList());
        JSONArray a = new JSONArray();
        for (JSONObject e : l) {
            JSONObject m = bul("mekanlar", e.optString("mekan"));
            a.put(o("actid", e.optString("id"), "lat", m.optString("lat"), "lng", m.optString("lng"), "placename", m.optString("ad"),
                    "actname", e.optString("ad"), "description", e.optString("aciklama"),
                    "startdate", gunSaat(e.optInt("gun"), e.optString("saat")),
                    "finishdate", gunSaat(e.optInt("bitisGun"), e.optString("bitisSaat")),
                    "img", url(e.optString("foto")), "categoryname", veri.getJSONObject("kategoriler").optString(e.optString("kat"))));
        }
        return a;
    }

    private List<JSONObject> haberler() throws Exception {
        List<JSONObject> l = liste("haberler");
        l.sort(Comparator.comparing((JSONObject h) -> gunSaat(-h.optInt("gun"), h.optString("saat"))).reversed());
        return l;
    }

    private Object mekanDetay(JSONObject m) throws Exception {
        if (m == null) return new JSONArray();
        JSONArray kat = new JSONArray();
        for (String k : metinler(m.getJSONArray("kat"))) kat.put(o("categoryname", veri.getJSONObject("kategoriler").optString(k)));
        JSONArray foto = new JSONArray();
        for (String r : metinler(m.getJSONArray("foto"))) foto.put(o("url", url(r)));
        JSONObject info = o("pid", m.optString("id"), "name", m.optString("ad"), "phone", m.optString("tel"),
                "address", m.optString("adres"), "description", m.optString("aciklama"),
                "lat", m.optString("lat", "0"), "lng", m.optString("lng", "0"));
        return o("info", new JSONArray().put(info), "category", kat, "photo", foto);
    }

    private JSONArray mekanListesi(List<JSONObject> l) throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject m : l) a.put(kisa(m));
        return a;
    }

    private JSONObject kisa(JSONObject m) throws Exception {
        return o("pid", m.optString("id"), "name", m.optString("ad"), "img", url(m.getJSONArray("foto").optString(0)));
    }

    private static boolean katta(JSONObject m, String kat) {
        return metinler(m.optJSONArray("kat")).contains(kat);
    }

    private static List<String> metinler(JSONArray a) {
        List<String> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optString(i));
        return l;
    }

    private List<JSONObject> liste(String ad) {
        JSONArray a = veri.optJSONArray(ad);
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
        return l;
    }

    private JSONObject bul(String ad, String id) {
        for (JSONObject x : liste(ad)) if (x.optString("id").equals(id)) return x;
        return null;
    }

    private String url(String yol) {
        return yol.isEmpty() ? "" : kok() + yol;
    }

    private static String gunSaat(int gun, String saat) {
        return LocalDate.now().plusDays(gun).atTime(LocalTime.parse(saat)).format(TARIH);
    }

    private static JSONObject o(Object... kv) throws Exception {
        JSONObject j = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }
}
