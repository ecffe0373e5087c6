/*
 * Collects fixed display names and numeric ids for the app's categories, listings and tags. Most
 * entries come as an XXXID int paired with an XXXNAME string, and a few tag strings have no id.
 * The names are final compile-time constants. Every id is a public static int without final, so
 * any code can reassign it at runtime, and it cannot be used as a switch case label. Ids are not
 * unique across entries, so an id cannot be mapped back to a single constant.
 */
package com.selveren.mobilkentbilgisistemi.PlaceBL;

public class Places {
	/**
	 * Tag strings with no matching id; TAGROUTE and TAGHALKKULTURU at the end of the class belong
	 * to the same group.
	 */
	public static final String TAGPLACE = "MEKAN";
	public static final String TAG_PICTUREGALLERY = "Resim Galerisi";
	public static final String TAG_TODOLIST = "YAPILACAKLAR";
	/**
	 * Names for the event categories whose ids, 61 to 67, are declared below in the same order.
	 */
	public final static String TIYATRONAME = "TİYATRO";
	public final static String SINEMANAME = "SİNEMA";
	public final static String KONSERNAME = "KONSER";
	public final static String SERGINAME = "SERGİ";
	public final static String KONFERANSNAME = "KONFERANS";
	public final static String FESTIVALVESENLIKNAME = "FESTİVAL VE ŞENLİK";
	public final static String DIGERETKINLIKLERNAME = "DİĞER ETKİNLİKLER";
	/**
	 * These names pair with MANILERID 69, NINNILERID 70, GIYIMID 73 and HALKOYUNLARIID 75;
	 * HARPUTMUSIKISIKULTURNAME pairs with id 76 but holds the same text as KESFETNAME.
	 */
	public final static String MANILERNAME = "ELAZIĞ MANİLER";
	public final static String NINNILERNAME = "ELAZIĞ NİNNİLER";
	public final static String GIYIMNAME = "GİYİM KUŞAM";
	public final static String HALKOYUNLARINAME = "HALK OYUNLARI";
	public final static String HARPUTMUSIKISIKULTURNAME = "KEŞFET";

	/**
	 * The value 14 is shared with ID and TARIHIVETURISTIKID.
	 */
	public static int KESFETID = 14; // NAME = "KEŞFET"
	public final static String KESFETNAME = "KEŞFET";
	public static int TIYATROID = 61; // Tiyatro
	public static int SINEMAID = 62; // Sinema
	public static int KONSERID = 63; // Konser
	public static int SERGIID = 64; // Sergi
	public static int KONFERANSID = 65; // Konferans
	public static int FESTIVALVESENLIKID = 66; // Festival ve Şenlik
	public static int DIGERETKINLIKLERID = 67; // Diğer Etkinlikler
	/**
	 * Its name, EFSANELERNAME, is declared at the end of the class.
	 */
	public static int EFSANELERID = 68;
	public static int MANILERID = 69;
	public static int NINNILERID = 70;
	public static int GIYIMID =  73;
	public static int HALKOYUNLARIID = 75;
	public static int HARPUTMUSIKISIKULTURID = 76;

	public final static String YILLIKTAKVIMNAME = "YAKLAŞAN ETKİNLİKLER";
	/**
	 * 10000 is far above every other id here, so it collides with none of them.
	 */
	public static int YILLIKTAKVIMID = 10000; // Yıllık Takvim
	public static int ID = 14;
	public static int RESIMLERID = 319;
	public final static String RESIMLERNAME = "RESİMLER";
	public static int VIDEOLARID = 369;
	public final static String VIDEOLARNAME = "TANITIM FİLMİ";
	/**
	 * Shares 369 with VIDEOLARID, so the video and multimedia entries carry the same id under
	 * different names.
	 */
	public static int MULTIMEDYAID = 369;
	public final static String MULTIMEDYANAME = "MULTİMEDYA";
	public static int TARIHIVETURISTIKID = 14;
	/**
	 * Written with a plain ASCII I, unlike the dotted İ in most other names, so an exact text
	 * match on this name has to use this spelling.
	 */
	public final static String TARIHIVETURISTIKNAME = "TARIHI VE TURISTIK YERLER";
	public static int MUZELERVEKUTUPHANELERID = 29;
	public final static String MUZELERVEKUTUPHANELERNAME = "MUZELER VE KÜTÜPHANELER";
	public static int CESMELERID = 39;
	public final static String CESMELERNAME = "ÇEŞMELER";
	public static int TAKSIID = 33;
	public final static String TAKSINAME = "TAKSİ";
	public static int MINIBUSLERID = 32;
	public final static String MINIBUSLERNAME = "MİNİBUSLER";
	public static int OTOBUSLERID = 31;
	public final static String OTOBUSLERNAME = "OTOBÜSLER";
	public static int ACENTALARID = 58;
	public final static String ACENTALARNAME = "ACENTALAR";
	public static int AVMLERID = 59;
	public final static String AVMLERNAME = "AVMLER";
	/**
	 * 58 is also ACENTALARID.
	 */
	public static int KAYAKMERKEZIID = 58;
	public final static String KAYAKMERKEZINAME = "KAYAK MERKEZİ";
	public static int HAZARGOLUID = 57;
	public final static String HAZARGOLUNAME = "HAZAR GÖLÜ";
	public static int KEBANBARAJIID = 144;
	public final static String KEBANBARAJINAME = "KEBAN BARAJI";
	public static int MAGARALARVEHOYUKLERID = 44;
	public final static String MAGARALARVEHOYUKLERNAME = "MAGARALAR VE HÖYÜKLER";
	public static int DOGALGUZELLIKLERID = 45;
	public final static String DOGALGUZELLIKLERNAME = "DOĞAL GUZELLİKLER";
	public static int HAMAMLARID = 40;
	public final static String HAMAMLARNAME = "HAMAMLAR";
	public static int KALELERVEKOPRULERID = 41;
	public final static String KALELERVEKOPRULERNAME = "KALELER VE KÖPRULER";
	public static int KILISELERID = 43;
	public final static String KILISELERNAME = "KİLİSELER";
	public static int CAMILERVETURBELERID = 42;
	public final static String CAMILERVETURBELERNAME = "CAMİLER VE TÜRBELER";
	public static int ULASIMID = 19;
	public final static String ULASIMNAME = "ULAŞIM";
	/**
	 * 57 is also HAZARGOLUID.
	 */
	public static int ARICAKID = 57;
	public final static String ARICAKNAME = "ARICAK";
	public static int ALACAKAYAID = 56;
	public final static String ALACAKAYANAME = "ALACAKAYA";
	public static int KARAKOCANID = 55;
	public final static String KARAKOCANNAME = "KARAKOÇAN";
	public static int KOVANCILARID = 54;
	public final static String KOVANCILARNAME = "KOVANCILAR";
	public static int MADENID = 53;
	public final static String MADENNAME = "MADEN";
	public static int BASKILID = 52;
	public final static String BASKILNAME = "BASKİL";
	public static int AGINID = 51;
	public final static String AGINNAME = "AĞIN";
	public static int KEBANID = 50;
	public final static String KEBANNAME = "KEBAN";
	public static int PALUID = 49;
	public final static String PALUNAME = "PALU";
	public static int SIVRICEID = 48;
	public final static String SIVRICENAME = "SİVRİCE";
	public static int HARPUTID = 47;
	public final static String HARPUTNAME = "HARPUT";
	/**
	 * The district ids run consecutively from 46 here up to 57, declared above in descending
	 * order.
	 */
	public static int SEHIRMERKEZIID = 46;
	public final static String SEHIRMERKEZINAME = "ŞEHİR MERKEZİ";
	public static int YEMEKID = 15;
	public final static String YEMEKNAME = "YEMEK";
	/**
	 * Same id 15 as YEMEKID; the two entries differ only in name.
	 */
	public static int YORESELYEMEKID = 15;
	public final static String YORESELYEMEKNAME = "YÖRESEL YEMEKLER";
	public static int KONAKLAMAID = 10;
	/**
	 * Holds the same text as KESFETNAME, NAME and HARPUTMUSIKISIKULTURNAME, so a lookup by name
	 * cannot tell these entries apart.
	 */
	public final static String KONAKLAMANAME = "KEŞFET";
	public static int RESTAURANTLARID = 16;
	public final static String RESTAURANTLARNAME = "RESTAURANTLAR";
	public static int SAGLIKID = 145;
	public final static String SAGLIKNAME = "SAĞLIK";
	public static int ECZANELERID = 11;
	public final static String ECZANELERNAME = "ECZANELER";
	public static int NOBETCIECZANELERID = 1581;
	public final static String NOBETCIECZANELERNAME = "NÖBETÇİ ECZANELER";
	public static int HASTANELERID = 9;
	public final static String HASTANELERNAME = "HASTANELER";
	public static int SAGLIKOCAKLARIID = 12;
	public final static String SAGLIKOCAKLARINAME = "SAĞLIK OCAKLARI";
	public static int KLINIKLERID = 13;
	public final static String KLINIKLERNAME = "KLİNİKLER";
	/**
	 * Together with TAG_PICTUREGALLERY, this is one of only two strings here written in mixed case
	 * and not in all capitals.
	 */
	public static int GORMEDENGITMEID = 681;
	public final static String GORMEDENGITMENAME = "Gezilecek Yerler";
	public final static String NAME = "KEŞFET";
	public static final String TAGROUTE = "ROTALAR";
	public final static String EFSANELERNAME = "EFSANELER";
	public final static String TAGHALKKULTURU = "HALK KULTURU";
	
	

}
