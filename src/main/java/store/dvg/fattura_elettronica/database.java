/*
 * Creates and upgrades the SQLite schema and lookup data that the rest of the program reads
 * through the shared connection mostCurrent._main._database. _createdatabase starts
 * ResumableSub_CreaDatabase. The sub shows a toast, sleeps 100 ms, opens the database file, drops
 * and rebuilds the base tables with their seed rows, and writes version 1 into DBVersion as its
 * last statement. updateDatabase runs numbered upgrade blocks from top to bottom, entering each
 * one when _main._tempcountd is below its threshold. These blocks create DocTeste, Preventivi, DDT
 * and other tables and append columns to older ones. Statements that may repeat earlier work sit
 * in try/catch or go through _executequery, which log and continue; unguarded DROP, CREATE and
 * INSERT statements end the whole call if they throw.
 */
package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

/**
 * Used only as a code module. Every method is static and reaches shared state through the single
 * instance held in mostCurrent, never through this. The resumable sub is even started with a null
 * parent and still works, because the only member it reads from parent is the static mostCurrent.
 */
public class database {
	/**
	 * Created when the class loads and never replaced in this file. The static methods and the
	 * resumable sub reach the main module only through mostCurrent._main, so that reference must
	 * be set before _createdatabase or updateDatabase is called. Otherwise the first access to
	 * _database throws a NullPointerException.
	 */
	private static database mostCurrent = new database();
	/**
	 * References to the program's other modules, each starting null. This file uses only two of
	 * them. _main supplies the _database connection, the _tempcountd value tested by
	 * updateDatabase, and the _tempdirectory and _tempname used to open the file. _dbutils
	 * supplies _initdatainizio, called in upgrade block 11. The other references are not used in
	 * this file.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public store.dvg.fattura_elettronica.main _main = null;
	public store.dvg.fattura_elettronica.starter _starter = null;
	public store.dvg.fattura_elettronica.creazionepdfpreventivo _creazionepdfpreventivo = null;
	public store.dvg.fattura_elettronica.creazionepdffattura _creazionepdffattura = null;
	public store.dvg.fattura_elettronica.nuovopreventivo _nuovopreventivo = null;
	public store.dvg.fattura_elettronica.importa _importa = null;
	public store.dvg.fattura_elettronica.funz _funz = null;
	public store.dvg.fattura_elettronica.generafattura _generafattura = null;
	public store.dvg.fattura_elettronica.dbutils _dbutils = null;
	public store.dvg.fattura_elettronica.elencofatture _elencofatture = null;
	public store.dvg.fattura_elettronica.elencopreventivi _elencopreventivi = null;
	public store.dvg.fattura_elettronica.gestioneclientenuovo _gestioneclientenuovo = null;
	public store.dvg.fattura_elettronica.gestioneclienti _gestioneclienti = null;
	public store.dvg.fattura_elettronica.gestioneimpostazioni _gestioneimpostazioni = null;
	public store.dvg.fattura_elettronica.gestioneinfo _gestioneinfo = null;
	public store.dvg.fattura_elettronica.nuovaparcella _nuovaparcella = null;
	public store.dvg.fattura_elettronica.nuovodocumento _nuovodocumento = null;
	public store.dvg.fattura_elettronica.statemanager _statemanager = null;
	public store.dvg.fattura_elettronica.statistiche _statistiche = null;

/**
 * Always throws, whatever the state. The module exposes only static members, so there is no object
 * to hand out, and a caller that asks for one gets a RuntimeException instead of null.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Returns as soon as the sub reaches its first Sleep, before any table exists. The schema is built
 * later, when the 100 ms timer resumes the sub, so a caller must not query the new tables right
 * after this call returns. A null parent is passed on purpose: inside the sub, parent.mostCurrent
 * is a static field access, which Java resolves from the class without reading parent. The BA
 * handed to resume is processBA when present, otherwise _ba itself.
 */
public static void  _createdatabase(BA _ba) throws Exception{
// starts the resumable sub that creates the database
new ResumableSub_CreaDatabase(null,_ba).resume(_ba.processBA!=null?_ba.processBA:_ba, null);
return ;
}

/**
 * Runs one SQL statement that returns no rows and absorbs any failure. The exception is stored as
 * the last exception on processBA, or on _ba when processBA is null, and its text is then logged.
 * Execution goes on after a failed statement, so a caller can replay inserts or ALTERs that may
 * already have been applied, such as a duplicate id or an existing column, without the whole
 * sequence stopping.
 */
public static String  _executequery(BA _ba,String _query) throws Exception{
try {
// The statement text is passed through unchanged. Nothing here adds parameters or escapes quotes,
// so the string must already be complete and valid SQL, with any apostrophe inside a literal
// doubled.
mostCurrent._main._database.ExecNonQuery(_query);
 } 
       catch (Exception e8) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e8);
// LastException reads back the exception stored just above, so the logged text is the message of
// the statement that failed in this call, not of an earlier one.
anywheresoftware.b4a.keywords.Common.LogImpl("614942214",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// The empty string is returned whether the statement succeeded or failed. A caller therefore
// cannot tell the outcome from the result; only the log records a failure.
return "";
}
/**
 * Declares no process-wide variables, so there is nothing to initialize and the empty string is
 * returned at once.
 */
public static String  _process_globals() throws Exception{
return "";
}

// Brings the schema up to date, running every upgrade step above the stored database version.
public static String updateDatabase(BA ba, int tempCountD) throws Exception {
// _sql is reassigned with = at the start of each CREATE TABLE rather than appended to, so text
// from the previous table never leaks into the next statement.
String _sql;
// A short toast shows that the upgrade has started. The matching toast at the end appears only if
// no unguarded statement throws along the way.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiornamento db in corso...."),anywheresoftware.b4a.keywords.Common.False);
// Threshold 3 rebuilds Articoli, UnitaMisura and TabCodiciIVA. Each table is dropped first, so any
// rows already in them, including articles entered by the user, are deleted and replaced by the
// seed rows below. Only a _tempcountd below 3 reaches this block.
if (mostCurrent._main._tempcountd <3) { 
// DROP TABLE IF EXISTS does not fail when the table is absent, so this block works both on a file
// that never had Articoli and on one that does.
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS Articoli");
// The id column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks a new id above any used
// before whenever an insert leaves id out. The seed inserts in this file instead write explicit
// ids.
_sql = "CREATE TABLE [Articoli] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[CodArticolo] VARCHAR(30) DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
_sql = _sql+"[UnitaMisura] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[PrezzoAcquisto] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PrezzoVendita] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TipoIva] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[TipoCessionePrestazione] VARCHAR(16) DEFAULT '0' NULL,";
// This Articoli has nine columns, with TipoCessionePrestazione placed before Default. When this
// block runs, the ALTER in block 8 finds that column already present and throws. The throw is
// caught and logged, which is why that ALTER sits in a try.
_sql = _sql+"[Default] REAL DEFAULT '0' NULL)";
mostCurrent._main._database.ExecNonQuery(_sql);
// UnitaMisura is rebuilt the same way, dropped and refilled, so any unit added before this block
// runs is lost.
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS UnitaMisura");
_sql = "CREATE TABLE [UnitaMisura] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[UnitaMisura] VARCHAR(30) DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL)";
mostCurrent._main._database.ExecNonQuery(_sql);
// Ids are written explicitly, giving 1 to 9 in this order. These inserts have no try, so if one
// hits an existing primary key it throws out of updateDatabase. The DROP above ensures the table
// is empty first.
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(1,'PZ','Pezzi',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(2,'KG','Kilogrammo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(3,'LT','Litri',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(4,'MT','Metri',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(5,'UN','Unit\u00e0',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(6,'EU','Euro',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(7,'IN','Pollici',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(8,'MQ','Metri Quadri',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO UnitaMisura VALUES(9,'M2','Metro quadro',1)");
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS TabCodiciIVA");
// Same definition as the TabCodiciIVA built by the create routine: id, Codice, Descrizione,
// Aliquota, Esente, TipoEsenzione, Default, in that order. The positional inserts below depend on
// this exact order.
_sql = "CREATE TABLE [TabCodiciIVA] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[Codice] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[Aliquota] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Esente] integer DEFAULT '0' NULL,";
_sql = _sql+"[TipoEsenzione] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
// Rate rows keep the code as text ('02', '04') and the rate as a number, so Codice '02' pairs with
// Aliquota 2 and Esente 0. The leading zero survives because Codice is VARCHAR, which gives text
// affinity in SQLite.
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(1 ,'22','IVA AL 22%',22,0,'',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(2 ,'02','IVA AL 2%',2,0,'',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(3 ,'04','IVA AL 4%',4,0,'',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(4 ,'10','IVA AL 10%',10,0,'',1)");
// From here on the rows are exemptions: Aliquota 0, Esente 1, and TipoEsenzione repeating Codice,
// so row 5 has Codice 'N1' and TipoEsenzione 'N1'. The N codes are the same strings the create
// routine seeds into TabNatura.Natura.
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(5 ,'N1','Escluse Ex Art. 15',0,1,'N1',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(6 ,'N2','Non soggette',0,1,'N2',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(7 ,'N3','Non Imponibili',0,1,'N3',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(8 ,'N4','Esenti',0,1,'N4',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(9 ,'N5','Regimemargine/iva non esposta',0,1,'N5',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(10,'N6','Inversione contabile',0,1,'N6',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(11,'N7','Iva assolta in altro stato UE',0,1,'N7',1)");
 };
// Threshold 5 rebuilds DocTeste from nothing with 28 columns, so any existing document rows are
// lost when it runs. Sezionale, FileXML and FilePDF are already part of this definition. The later
// ALTERs for those columns in blocks 7 and 10 therefore fail on a table made here, and their
// errors are logged.
if (mostCurrent._main._tempcountd <5) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS DocTeste");
_sql = "CREATE TABLE [DocTeste] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[CodPrestatore] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[CodCommittente] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[IdCliente] integer DEFAULT '0' NULL,";
_sql = _sql+"[AnnoFattura] integer DEFAULT '0' NULL,";
_sql = _sql+"[CodiceFiscale] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[PartitaIva] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[NumeroDocumento] integer DEFAULT '0' NULL,";
// Sezionale defaults to the empty string, while the other text columns of this table default to
// '0'. A row inserted without Sezionale therefore reads '' rather than '0'.
_sql = _sql+"[Sezionale] VARCHAR(10) DEFAULT '' NULL,";
_sql = _sql+"[StatoDocumento] integer DEFAULT '0' NULL,";
_sql = _sql+"[TipologiaDocumento] VARCHAR(20) DEFAULT '0' NULL,";
_sql = _sql+"[ProgressivoInvio] integer DEFAULT '0' NULL,";
_sql = _sql+"[FormatoTrasmissione] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[Divisa] VARCHAR(10) DEFAULT '0' NULL,";
// Data holds the date as text. Block 15 later parses it with the pattern dd/MM/yyyy, so
// '15/03/2021' converts cleanly, while the column default '0' does not parse and ends up as 0
// ticks.
_sql = _sql+"[Data] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[Numero] integer DEFAULT '0' NULL,";
_sql = _sql+"[Causale] VARCHAR(255) DEFAULT '0' NULL,";
_sql = _sql+"[CondizioniPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[DettaglioPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[ModalitaPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[DataScadenzaPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[ImportoPagamento] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[FileXML] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[FilePDF] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[Aliquota] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TipoEsenzione] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
 };
// Threshold 6 drops and refills TabDivisa with 177 rows under explicit ids 1 to 177. Each insert
// gives four values for id, Divisa, Descrizione and Default, and every row is written with Default
// 1. Any currency added to this table earlier is lost when the block runs.
if (mostCurrent._main._tempcountd <6) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS TabDivisa");
_sql = "CREATE TABLE [TabDivisa] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[Divisa] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
// EUR takes id 1 and USD id 2, and the rest run from AED to ZWL. Because ids are written into each
// statement, a new currency needs a free id such as 178, or the following rows must be renumbered.
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(1 ,'EUR','Euro',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(2 ,'USD','Dollaro statunitense',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(3 ,'AED','Dirham degli Emirati Arabi Uniti',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(4 ,'AFN','Afghani afgano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(5 ,'ALL','Lek albanese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(6 ,'AMD','Dram armeno',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(7 ,'ANG','Fiorino delle Antille olandesi',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(8 ,'AOA','Kwanza angolano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(9 ,'ARS','Peso argentino',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(10 ,'AUD','Dollaro australiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(11 ,'AWG','Fiorino arubano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(12 ,'AZN','Manat azero',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(13 ,'BAM','Marco bosniaco',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(14 ,'BBD','Dollaro di Barbados',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(15 ,'BDT','Taka bengalese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(16 ,'BGN','Nuovo lev bulgaro',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(17 ,'BHD','Dinaro del Bahrain',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(18 ,'BIF','Franco del Burundi',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(19 ,'BMD','Dollaro della Bermuda',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(20 ,'BND','Dollaro del Brunei',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(21 ,'BOB','Boliviano boliviano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(22 ,'BOV','Mvdol Boliviano (codice fondi)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(23 ,'BRL','Real brasiliano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(24 ,'BSD','Dollaro delle Bahamas',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(25 ,'BTN','Ngultrum del Bhutan',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(26 ,'BWP','Pula del Botswana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(27 ,'BYR','Rublo bielorusso',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(28 ,'BZD','Dollaro del Belize',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(29 ,'CAD','Dollaro canadese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(30 ,'CDF','Franco congolese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(31 ,'CHE','WIR Euro (valuta complementare della WIR Bank)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(32 ,'CHF','Franco svizzero',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(33 ,'CHW','WIR Franco (valuta complementare della WIR Bank)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(34 ,'CLF','Unidades de fomento Cilena (codice per i fondi)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(35 ,'CLP','Peso cileno',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(36 ,'CNY','Renminbi cinese (Yuan)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(37 ,'COP','Peso colombiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(38 ,'COU','Unidad de Valor Real (codice per i fondi)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(39 ,'CRC','Colon costaricano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(40 ,'CUC','Peso cubano convertibile',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(41 ,'CUP','Peso cubano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(42 ,'CVE','Escudo di Capo Verde',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(43 ,'CZK','Corona ceca',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(44 ,'DJF','Franco gibutiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(45 ,'DKK','Corona danese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(46 ,'DOP','Peso dominicano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(47 ,'DZD','Dinaro algerino',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(48 ,'EGP','Lira egiziana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(49 ,'ERN','Nakfa eritreo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(50 ,'ETB','Birr etiope',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(51 ,'FJD','Dollaro delle Figi',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(52 ,'FKP','Sterlina delle Falkland',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(53 ,'GBP','Sterlina britannica (o lira sterlina)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(54 ,'GEL','Lari georgiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(55 ,'GHS','Cedi ghanese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(56 ,'GIP','Sterlina di Gibilterra',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(57 ,'GMD','Dalasi gambese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(58 ,'GNF','Franco guineano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(59 ,'GTQ','Quetzal guatemalteco',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(60 ,'GYD','Dollaro della Guyana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(61 ,'HKD','Dollaro di Hong Kong',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(62 ,'HNL','Lempira honduregna',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(63 ,'HRK','Kuna croata',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(64 ,'HTG','Gourde haitiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(65 ,'HUF','Fiorino ungherese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(66 ,'IDR','Rupia indonesiana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(67 ,'ILS','Nuovo siclo israeliano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(68 ,'INR','Rupia indiana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(69 ,'IRR','Rial iraniano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(70 ,'ISK','Corona islandese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(71 ,'JMD','Dollaro giamaicano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(72 ,'JOD','Dinaro giordano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(73 ,'JPY','Yen giapponese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(74 ,'KES','Scellino keniota',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(75 ,'KGS','Som kirghizo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(76 ,'KHR','Riel cambogiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(77 ,'KMF','Franco delle Comore',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(78 ,'KPW','Won nordcoreano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(79 ,'KRW','Won sudcoreano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(80 ,'KYD','Dollaro delle Cayman',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(81 ,'KZT','Tenge kazako',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(82 ,'LAK','Kip laotiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(83 ,'LBP','Lira libanese (o sterlina)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(84 ,'LKR','Rupia singalese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(85 ,'LRD','Dollaro liberiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(86 ,'LSL','Loti lesothiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(87 ,'LTL','Lita lituano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(88 ,'LYD','Dinaro libico',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(89 ,'MAD','Dirham marocchino',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(90 ,'MDL','Leu moldavo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(91 ,'MGA','Ariary malgascio',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(92 ,'MKD','Dinaro macedone',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(93 ,'MMK','Kyat birmano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(94 ,'MNT','Tugrik mongolo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(95 ,'MOP','Pataca di Macao',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(96 ,'MRO','Ouguiya mauritana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(97 ,'MUR','Rupia mauriziana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(98 ,'MVR','Rufiyaa delle Maldive',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(99 ,'MWK','Kwacha malawiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(100 ,'MXN','Peso messicano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(101 ,'MXV','Unidad de Inversion messicano (codice per i fondi)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(102 ,'MYR','Ringgit malese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(103 ,'MZN','Metical mozambicano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(104 ,'NAD','Dollaro namibiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(105 ,'NGN','Naira nigeriana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(106 ,'NIO','Cordoba nicaraguense',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(107 ,'NOK','Corona norvegese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(108 ,'NPR','Rupia nepalese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(109 ,'NZD','Dollaro neozelandese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(110 ,'OMR','Rial dell\u2019Oman',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(111 ,'PAB','Balboa panamense',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(112 ,'PEN','Nuevo sol peruviano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(113 ,'PGK','Kina papuana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(114 ,'PHP','Peso filippino',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(115 ,'PKR','Rupia pakistana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(116 ,'PLN','Zloty polacco',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(117 ,'PYG','Guarani paraguaiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(118 ,'QAR','Rial del Qatar',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(119 ,'RON','Nuovo leu rumeno',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(120 ,'RSD','Dinaro serbo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(121 ,'RUB','Rublo russo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(122 ,'RWF','Franco ruandese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(123 ,'SAR','Rial saudita',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(124 ,'SBD','Dollaro delle Salomone',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(125 ,'SCR','Rupia delle Seychelles',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(126 ,'SDG','Sterlina sudanese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(127 ,'SEK','Corona svedese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(128 ,'SGD','Dollaro di Singapore',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(129 ,'SHP','Sterlina di Sant\u2019Elena',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(130 ,'SLL','Leone sierraleonese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(131 ,'SOS','Scellino somalo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(132 ,'SRD','Dollaro surinamese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(133 ,'SSP','Sterlina sudsudanese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(134 ,'STD','Dobra di Sao Tome e Principe',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(135 ,'SYP','Lira siriana',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(136 ,'SZL','Lilangeni dello Swaziland',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(137 ,'THB','Baht thailandese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(138 ,'TJS','Somoni tagico',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(139 ,'TMT','Manat turkmeno',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(140 ,'TND','Dinaro tunisino',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(141 ,'TOP','Pa\u2019anga tongano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(142 ,'TRY','Nuova lira turca',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(143 ,'TTD','Dollaro di Trinidad e Tobago',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(144 ,'TWD','Nuovo dollaro taiwanese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(145 ,'TZS','Scellino tanzaniano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(146 ,'UAH','Grivnia ucraina',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(147 ,'UGX','Scellino ugandese',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(148 ,'USN','Dollaro statunitense (Next day) (codice per i fondi)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(149 ,'USS','Dollaro statunitense (Same day) (codice per i fondi)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(150 ,'UYU','Peso uruguaiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(151 ,'UZS','Som uzbeco',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(152 ,'VEF','Bolivar venezuelano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(153 ,'VND','Dong vietnamita',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(154 ,'VUV','Vatu di Vanuatu',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(155 ,'WST','Tala samoano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(156 ,'XAF','Franco CFA BEAC',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(157 ,'XAG','Argento',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(158 ,'XAL','Alluminio',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(159 ,'XAU','Oro',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(160 ,'XBA','Unit\u00e0 Composita Europea (EURCO) (unit\u00e0 per il mercato obbligazionario)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(161 ,'XBB','Unit\u00e0 Monetaria Europea (E.M.U.-6) (unit\u00e0 per il mercato obbligazionario)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(162 ,'XBC','Unit\u00e0 di acconto Europea 9 (E.U.A.-9) (unit\u00e0 per il mercato obbligazionario)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(163 ,'XBD','Unit\u00e0 di acconto Europea 17 (E.U.A.-17) (unit\u00e0 per il mercato obbligazionario)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(164 ,'XCD','Dollaro dei Caraibi Orientali',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(165 ,'XDR','Diritti Speciali di Prelievo',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(166 ,'XFO','Franco-Oro (valuta speciale)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(167 ,'XFU','Franco UIC (valuta speciale)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(168 ,'XOF','Franco CFA BCEAO',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(169 ,'XPD','Palladio',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(170 ,'XPF','Franco CFP',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(171 ,'XPT','Platino',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(172 ,'XTS','Codice riservato a scopo di test',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(173 ,'XXX','Nessuna valuta (nessuna transazione)',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(174 ,'YER','Rial yemenita',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(175 ,'ZAR','Rand sudafricano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(176 ,'ZMW','Kwacha zambiano',1)");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabDivisa VALUES(177 ,'ZWL','Dollaro zimbabwiano',1)");
 };
// Threshold 7 adds Sezionale to DocTeste. The ALTER succeeds only where the column is missing. On
// a DocTeste rebuilt by block 5 in the same pass, it throws a duplicate-column error, which the
// catch stores and logs so that the later blocks still run.
if (mostCurrent._main._tempcountd <7) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [Sezionale] VARCHAR(10)");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
// Only the exception text is logged. The user sees nothing, and the method goes on with the next
// statement. The same catch-and-log pattern follows each guarded statement below.
Common.LogImpl("614876962",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 8 rebuilds DocRighe, dropping its existing rows, and then tries to append
// TipoCessionePrestazione to Articoli. The DROP and CREATE are outside any try, so if either
// throws, updateDatabase stops here and no later block runs.
if (mostCurrent._main._tempcountd <8) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS DocRighe");
_sql = "CREATE TABLE [DocRighe] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
// idTesta is a plain integer with no REFERENCES clause, so SQLite enforces no link between it and
// any other table. Any pairing of rows is kept only by the code that writes them.
_sql = _sql+"[idTesta] integer DEFAULT '0' NULL,";
_sql = _sql+"[NumeroLinea] integer DEFAULT '0' NULL,";
_sql = _sql+"[TipoCessionePrestazione] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[CodiceArticolo] VARCHAR(30) DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
_sql = _sql+"[UnitaMisura] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[Quantita] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PrezzoUnitario] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PrezzoTotale] REAL DEFAULT '0' NULL,";
_sql = _sql+"[AliquotaIVA] VARCHAR(16) DEFAULT '0' NULL,";
// IVA is already in this definition, so block 9's ALTER for the same column fails on a table built
// here and is caught.
_sql = _sql+"[IVA] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
try {
// Where block 3 has just rebuilt Articoli, the column already exists, so this ALTER throws and is
// logged. Where Articoli came from the create routine, the column is appended after Default.
mostCurrent._main._database.ExecNonQuery("Alter table Articoli add column [TipoCessionePrestazione] VARCHAR(16)");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614876995",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 9 only appends IVA to DocRighe. If block 8 ran in this pass the column already exists,
// and the logged error is expected.
if (mostCurrent._main._tempcountd <9) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocRighe add column [IVA] REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877005",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 10 adds FileXML and FilePDF to DocTeste, each in its own try. A failure on the first,
// for example because block 5 already created it, does not skip the second.
if (mostCurrent._main._tempcountd <10) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [FileXML] VARCHAR(100) DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877015",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [FilePDF] VARCHAR(100) DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877021",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 11 adds DataInizio to DBVersion, then passes the connection and DateTime.getNow() to
// _initdatainizio in the dbutils module.
if (mostCurrent._main._tempcountd <11) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table DBVersion add column [DataInizio] real DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877032",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// This call runs even if the ALTER above failed, for example when DataInizio already exists.
// DateTime.getNow() returns a long of milliseconds.
mostCurrent._dbutils._initdatainizio(ba,mostCurrent._main._database,(DateTime.getNow()));
 };
// Threshold 12 appends IBAN to Azienda. The create routine does not define IBAN, so on an Azienda
// made there this ALTER succeeds the first time; on a repeat run it throws and is logged.
if (mostCurrent._main._tempcountd <12) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table Azienda add column [IBAN] VARCHAR(30) DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877044",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 13 seeds eight sample articles with fixed ids 1 to 8. Each insert has its own try. If
// an id is already taken, that insert throws on the primary key and is logged, the existing row
// with that id is left as it is, and the remaining inserts still run.
if (mostCurrent._main._tempcountd <13) { 
try {
// Columns are named, so the insert fits either Articoli layout. It does need
// TipoCessionePrestazione to exist, which block 3 creates and block 8 appends. TipoIva '22'
// matches the Codice of the 22% row in TabCodiciIVA.
mostCurrent._main._database.ExecNonQuery("INSERT INTO Articoli (id,CodArticolo,Descrizione,UnitaMisura,PrezzoAcquisto,PrezzoVendita,TipoIva,[Default],TipoCessionePrestazione) VALUES(1 ,'VARIE','.','PZ',0,1,'22',0,'')");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877055",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// Merce and Servizio differ only in code and description. The trailing space in each description
// is stored exactly as written, so an exact-match lookup needs it too.
mostCurrent._main._database.ExecNonQuery("INSERT INTO Articoli (id,CodArticolo,Descrizione,UnitaMisura,PrezzoAcquisto,PrezzoVendita,TipoIva,[Default],TipoCessionePrestazione) VALUES(2 ,'Merce','Merce ','PZ',0,1,'22',0,'')");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877061",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("INSERT INTO Articoli (id,CodArticolo,Descrizione,UnitaMisura,PrezzoAcquisto,PrezzoVendita,TipoIva,[Default],TipoCessionePrestazione) VALUES(3 ,'Servizio','Servizio ','PZ',0,1,'22',0,'')");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877067",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// Assistenza is the only sample article with a sale price other than 0 or 1: PrezzoVendita is 40,
// while PrezzoAcquisto stays 0 as for every sample.
mostCurrent._main._database.ExecNonQuery("INSERT INTO Articoli (id,CodArticolo,Descrizione,UnitaMisura,PrezzoAcquisto,PrezzoVendita,TipoIva,[Default],TipoCessionePrestazione) VALUES(4 ,'ASS','Assistenza ','PZ',0,40,'22',0,'')");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877073",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// The columns are named: block 3 creates TipoCessionePrestazione before Default, block 8 adds it
// after. The last value is TipoCessionePrestazione, here 'SC'. The other sample articles use '',
// 'AB', 'PR' and 'AC' in the same place.
mostCurrent._main._database.ExecNonQuery("INSERT INTO Articoli (id,CodArticolo,Descrizione,UnitaMisura,PrezzoAcquisto,PrezzoVendita,TipoIva,[Default],TipoCessionePrestazione) VALUES(5 ,'Sconto','Sconto Incodizionato','UN',0,0,'22',0,'SC')");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877078",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Articles 5 to 8 use UnitaMisura 'UN' instead of 'PZ' and a sale price of 0. Both unit codes
// exist in UnitaMisura, and their TipoCessionePrestazione codes are the four rows of
// TabTipoCessionePrestazione.
try {
mostCurrent._main._database.ExecNonQuery("INSERT INTO Articoli (id,CodArticolo,Descrizione,UnitaMisura,PrezzoAcquisto,PrezzoVendita,TipoIva,[Default],TipoCessionePrestazione) VALUES(6 ,'Abbuono','Abbuono','UN',0,0,'22',0,'AB')");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877083",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("INSERT INTO Articoli (id,CodArticolo,Descrizione,UnitaMisura,PrezzoAcquisto,PrezzoVendita,TipoIva,[Default],TipoCessionePrestazione) VALUES(7 ,'Premio','Premio  ','UN',0,0,'22',0,'PR')");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877088",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("INSERT INTO Articoli (id,CodArticolo,Descrizione,UnitaMisura,PrezzoAcquisto,PrezzoVendita,TipoIva,[Default],TipoCessionePrestazione) VALUES(8 ,'Spesa','Spesa Accessoria ','UN',0,0,'22',0,'AC')");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877093",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 14 adds Decimali to TabImpostazioni and sets it to 2 on every existing row.
if (mostCurrent._main._tempcountd <14) { 
try {
// The ALTER and the UPDATE share one try. When the ALTER throws because Decimali already exists,
// the UPDATE is skipped, so a Decimali value chosen later is not reset to 2 by a repeat run. If
// the table is empty at this point, block 31 later inserts the settings row with Decimali 4.
mostCurrent._main._database.ExecNonQuery("Alter table TabImpostazioni add column [Decimali] REAL DEFAULT '0' NULL");
// There is no WHERE clause, so every TabImpostazioni row gets 2. On an empty table this changes
// nothing.
mostCurrent._main._database.ExecNonQuery("Update TabImpostazioni set Decimali=2");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877105",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 15 adds DataIndice and DataReal to DocTeste and fills both from each document's text
// Data. It then adds TipoCassa and PercentualeCassa to Azienda.
if (mostCurrent._main._tempcountd <15) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [DataIndice] REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877113",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [DataReal] REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877118",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Holds the parsed date of the current row in milliseconds. The value 0 is kept for a date that
// could not be parsed.
long _datai = 0L;
// Select * fetches every DocTeste row, but the loop below reads only Data and id from it.
SQL.CursorWrapper _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._database.ExecQuery("Select * from DocTeste"));
// Fill DataIndice (yyyyMM) and DataReal (ticks) from the text date of each document
if (_cur.getRowCount()>0) { 
// limit is the last valid position, one less than the row count. With 3 rows the loop visits
// positions 0, 1 and 2. The check above skips the loop entirely when DocTeste is empty.
final int limit = _cur.getRowCount()-1;
// Each row's date is parsed and rewritten on its own. A row whose Data does not parse gets 0
// ticks.
for (int _i = 0; _i <= limit; _i++) {
// Moves the cursor to the row being converted, so GetString and GetInt below read that row's Data
// and id.
_cur.setPosition(_i);
// Reset for each row, so a row whose date fails to parse gets 0 instead of the previous row's
// value.
_datai = 0L;
// DateFormat is a global DateTime setting that the formatting step below switches to yyyyMM. It
// must therefore be set back to dd/MM/yyyy on every pass, before the parse.
DateTime.setDateFormat("dd/MM/yyyy");
try {
// DateParse reads Data with the dd/MM/yyyy pattern. '15/03/2021' gives the ticks for the start of
// that day in the device time zone, while '0' or an empty string throws and leaves _datai at 0.
_datai = DateTime.DateParse(_cur.GetString("Data"));
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877131",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The same global format now turns ticks back into year-month text, so ticks from '15/03/2021'
// format as '202103'. The format stays at yyyyMM after the loop ends.
DateTime.setDateFormat("yyyyMM");
// DataIndice is written as a quoted string, but the column has REAL affinity, so SQLite stores
// '202103' as the number 202103. DataReal gets the raw ticks. A row with 0 ticks gets the year and
// month of tick 0, the 1970 epoch as seen in the device time zone.
mostCurrent._main._database.ExecNonQuery("Update DocTeste set DataIndice="+("'"+DateTime.Date(_datai)+"'")+",datareal="+BA.NumberToString(_datai)+" where id="+BA.NumberToString(_cur.GetInt("id")));
 }
 };
// Closed whether or not the table had rows, since the row-count check above only guards the loop.
_cur.Close();
try {
// Azienda gets TipoCassa and PercentualeCassa here. Block 16 adds columns with the same names to
// DocTeste, so each table holds its own copy of these values.
mostCurrent._main._database.ExecNonQuery("Alter table Azienda add column [TipoCassa] VARCHAR(4) DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877142",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table Azienda add column [PercentualeCassa]  REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877147",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 16 appends eight columns to DocTeste: TotDoc, IVA, Imponibile, PercentualeCassa,
// TipoCassa, Cassa, Ritenuta and TotaleAPagare. Each ALTER has its own try, so one column that
// already exists does not stop the others from being added.
if (mostCurrent._main._tempcountd <16) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [TotDoc] REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877156",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [IVA] REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877161",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [Imponibile] REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877166",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [PercentualeCassa]  REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877171",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column  [TipoCassa] VARCHAR(4) DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877176",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column  [Cassa] REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877181",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [Ritenuta]  REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877186",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [TotaleAPagare]  REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877191",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 17 rebuilds two lookup tables, TabTipoRitenutaFG with 2 rows and TabTipoRitenuta with
// 23, then adds a TipoRitenuta column to DocTeste and to Azienda. The DROPs run whenever the block
// runs. Within one pass, block 42 runs later, so the rows it adds to TabTipoRitenutaFG survive.
if (mostCurrent._main._tempcountd <17) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS TabTipoRitenutaFG");
_sql = "CREATE TABLE [TabTipoRitenutaFG] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[TipoRitenuta] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[DescrTipoRitenuta] VARCHAR(30) DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
// TabTipoRitenutaFG has three columns, so each insert gives id, code and description. RT01 and
// RT02 take ids 1 and 2; block 42 continues with ids 3 to 6.
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenutaFG VALUES(1 ,'RT01','ritenuta pers. fisiche')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenutaFG VALUES(2 ,'RT02','ritenuta pers. giurid.')");
// TabTipoRitenuta's description column is declared VARCHAR(255). SQLite does not enforce that
// length, so longer texts below, such as the row for code X, are stored in full.
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS TabTipoRitenuta");
_sql = "CREATE TABLE [TabTipoRitenuta] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[TipoRitenuta] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[DescrTipoRitenuta] VARCHAR(255) DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
// Codes are single letters with gaps: F, J and K are absent. Ids and letters therefore stop lining
// up after E, and id 6 holds 'G'. Look rows up by TipoRitenuta, not by id.
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(1 ,'A','Prestazioni di lavoro autonomo rientranti nell\u2019esercizio di arte o professione abituale.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(2 ,'B','Utilizzazione economica, da parte dell\u2019autore o dell\u2019inventore, di opere dell\u2019ingegno, di brevetti industriali e di processi, formule o informazioni relativi a esperienze acquisite in campo industriale, commerciale o scientifico.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(3 ,'C','Utili derivanti da contratti di associazione in partecipazione e da contratti di cointeressenza, quando l\u2019apporto \u00e8 costituito esclusivamente dalla prestazione di lavoro.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(4 ,'D','Utili spettanti ai soci promotori e ai soci fondatori delle societ\u00e0 di capitali.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(5 ,'E','Levata di protesti cambiari da parte dei segretari comunali.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(6 ,'G','Indennit\u00e0 corrisposte per la cessazione di attivit\u00e0 sportiva professionale.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(7 ,'H','Indennit\u00e0 corrisposte per la cessazione dei rapporti di agenzia delle persone fisiche e delle societ\u00e0 di persone, con esclusione delle somme maturate entro il 31.12.2003, gi\u00e0 imputate per competenza e tassate come reddito d\u2019impresa.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(8 ,'I','Indennit\u00e0 corrisposte per la cessazione da funzioni notarili.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(9 ,'L','Utilizzazione economica, da parte di soggetto diverso dall\u2019autore o dall\u2019inventore, di opere dell\u2019ingegno, di brevetti industriali e di processi, formule e informazioni relative a esperienze acquisite in campo industriale, commerciale o scientifico.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(10 ,'M','Prestazioni di lavoro autonomo non esercitate abitualmente, obblighi di fare, di non fare o permettere.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(11 ,'N','Indennit\u00e0 di trasferta, rimborso forfetario di spese, premi e compensi erogati: .. nell\u2019esercizio diretto di attivit\u00e0 sportive dilettantistiche')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(12 ,'O','Prestazioni di lavoro autonomo non esercitate abitualmente, obblighi di fare, di non fare o permettere, per le quali non sussiste l\u2019obbligo di iscrizione alla gestione separata (Circ. Inps 104/2001).')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(13 ,'P','Compensi corrisposti a soggetti non residenti privi di stabile organizzazione per l\u2019uso o la concessione in uso di attrezzature industriali, commerciali o scientifiche che si trovano nel territorio dello')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(14 ,'Q','Provvigioni corrisposte ad agente o rappresentante di commercio monomandatario.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(15 ,'R','Provvigioni corrisposte ad agente o rappresentante di commercio plurimandatario.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(16 ,'S','Provvigioni corrisposte a commissionario.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(17 ,'T','Provvigioni corrisposte a mediatore.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(18 ,'U','Provvigioni corrisposte a procacciatore di affari.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(19 ,'V','Provvigioni corrisposte a incaricato per le vendite a domicilio e provvigioni corrisposte a incaricato per la vendita porta a porta e per la vendita ambulante di giornali quotidiani e periodici (L. 25.02.1987, n. 67).')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(20 ,'W','Corrispettivi erogati nel 2013 per prestazioni relative a contratti d\u2019appalto cui si sono resi applicabili le disposizioni contenute nell\u2019art. 25-ter D.P.R. 600/1973.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(21 ,'X','Canoni corrisposti nel 2004 da societ\u00e0 o enti residenti, ovvero da stabili organizzazioni di societ\u00e0 estere di cui all\u2019art. 26-quater, c. 1, lett. a) e b) D.P.R. 600/1973, a societ\u00e0 o stabili organizzazioni di societ\u00e0, situate in altro Stato membro dell\u2019Unione Europea in presenza dei relativi requisiti richiesti, per i quali \u00e8 stato effettuato nel 2006 il rimborso della ritenuta ai sensi dell\u2019art. 4 D. Lgs. 143/2005.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(22 ,'Y','Canoni corrisposti dal 1.01.2005 al 26.07.2005 da soggetti di cui al punto precedente.')");
mostCurrent._main._database.ExecNonQuery("INSERT INTO TabTipoRitenuta VALUES(23 ,'Z','Titolo diverso dai precedenti.')");
try {
// DocTeste.TipoRitenuta defaults to 'A', the first code in TabTipoRitenuta. It is declared
// VARCHAR(2), but SQLite does not check the length.
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [TipoRitenuta] VARCHAR(2) DEFAULT 'A' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877238",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// Azienda.TipoRitenuta defaults to 'RT01', a code from TabTipoRitenutaFG, while
// DocTeste.TipoRitenuta takes the one-letter codes of TabTipoRitenuta. The two columns share a
// name but draw their values from different tables.
mostCurrent._main._database.ExecNonQuery("Alter table Azienda add column [TipoRitenuta]  VARCHAR(4) DEFAULT 'RT01' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877243",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 18 drops and recreates Attivazione as an empty table. No rows are seeded, so anything
// stored in it before is gone after this block runs.
if (mostCurrent._main._tempcountd <18) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS Attivazione");
// DataAttivazione and DataFine are REAL, the same type block 15 uses for DataReal ticks. Azienda,
// Dispositivo and Licenza are text.
_sql = "CREATE TABLE [Attivazione] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[Azienda] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[DataAttivazione]  REAL DEFAULT '0' NULL,";
_sql = _sql+"[DataFine]  REAL DEFAULT '0' NULL,";
_sql = _sql+"[Dispositivo] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[Licenza] VARCHAR(50) DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
 };
// Threshold 20 adds ModalitaPagamento to Clienti with default 'MP01', the code of the first row of
// TabModalitaPagamento. Existing customers read 'MP01' after the change. There is no block for 19,
// so a _tempcountd of 18 or 19 both start here.
if (mostCurrent._main._tempcountd <20) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table Clienti add column [ModalitaPagamento]  VARCHAR(10) DEFAULT 'MP01' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877264",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 21 creates an empty FrasiCausale, dropping any existing rows, and adds Annotazione to
// DocTeste. FrasiCausale.Descrizione defaults to '', while Annotazione defaults to '0'.
if (mostCurrent._main._tempcountd <21) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS FrasiCausale");
_sql = "CREATE TABLE [FrasiCausale] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[Descrizione] VARCHAR(100) DEFAULT '' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [Annotazione]  VARCHAR(200) DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877279",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 22 rebuilds Preventivi and PreventiviRighe, dropping their rows. Preventivi repeats
// DocTeste's columns up to TipoRitenuta and Annotazione in a single CREATE. Later upgrades, such
// as Bollo and Sconto in block 25, SanMarino, StatoInvio and Pagato, are applied to DocTeste only,
// so the two tables diverge from this block on.
if (mostCurrent._main._tempcountd <22) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS Preventivi");
_sql = "CREATE TABLE [Preventivi] ([id] INTEGER Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[CodPrestatore] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[CodCommittente] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[IdCliente] integer DEFAULT '0' NULL,";
_sql = _sql+"[AnnoFattura] integer DEFAULT '0' NULL,";
_sql = _sql+"[CodiceFiscale] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[PartitaIva] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[NumeroDocumento] integer DEFAULT '0' NULL,";
_sql = _sql+"[Sezionale] VARCHAR(10) DEFAULT '' NULL,";
_sql = _sql+"[StatoDocumento] integer DEFAULT '0' NULL,";
_sql = _sql+"[TipologiaDocumento] VARCHAR(20) DEFAULT '0' NULL,";
_sql = _sql+"[ProgressivoInvio] integer DEFAULT '0' NULL,";
_sql = _sql+"[FormatoTrasmissione] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[Divisa] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[Data] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[Numero] integer DEFAULT '0' NULL,";
_sql = _sql+"[Causale] VARCHAR(255) DEFAULT '0' NULL,";
_sql = _sql+"[CondizioniPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[DettaglioPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[ModalitaPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[DataScadenzaPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[ImportoPagamento] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[Aliquota] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TipoEsenzione] VARCHAR(4) DEFAULT '0' NULL,";
// Column order differs from DocTeste. Here Default comes before FileXML and FilePDF, while
// DocTeste has those two before Aliquota. Copying rows between the two tables with a positional
// INSERT ... SELECT * would put values in the wrong columns, so copies need named columns.
_sql = _sql+"[Default] REAL DEFAULT '0' NULL,";
_sql = _sql+"[FileXML] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[FilePDF] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[DataIndice] REAL DEFAULT '0' NULL,";
_sql = _sql+"[DataReal] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TotDoc] REAL DEFAULT '0' NULL,";
_sql = _sql+"[IVA] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Imponibile] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PercentualeCassa] REAL DEFAULT '0' NULL, ";
_sql = _sql+"[TipoCassa] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[Cassa] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Ritenuta] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TotaleAPagare] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TipoRitenuta] VARCHAR(2) DEFAULT 'A' NULL,";
_sql = _sql+"[Annotazione] VARCHAR(200) DEFAULT '0' NULL)";
mostCurrent._main._database.ExecNonQuery(_sql);
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS PreventiviRighe");
// PreventiviRighe has the same columns as DocRighe, but Default comes before IVA, while DocRighe
// ends with IVA then Default. A positional insert written for one table does not fit the other.
_sql = "CREATE TABLE [PreventiviRighe] ([id] INTEGER Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[idTesta] integer DEFAULT '0' NULL,";
_sql = _sql+"[NumeroLinea] integer DEFAULT '0' NULL,";
_sql = _sql+"[TipoCessionePrestazione] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[CodiceArticolo] VARCHAR(30) DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
_sql = _sql+"[UnitaMisura] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[Quantita] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PrezzoUnitario] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PrezzoTotale] REAL DEFAULT '0' NULL,";
_sql = _sql+"[AliquotaIVA] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL,";
_sql = _sql+"[IVA] REAL DEFAULT '0' NULL)";
mostCurrent._main._database.ExecNonQuery(_sql);
 };
// Threshold 23 adds TipoImporto to Articoli with the default 'Imponibile'. SQLite gives existing
// rows the default of an added column, so articles already present read 'Imponibile'.
if (mostCurrent._main._tempcountd <23) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table Articoli add column [TipoImporto] VARCHAR(16) DEFAULT 'Imponibile' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877349",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 24 adds PercentualeRitenuta (default 0) and Fattura (default 'Fattura') to Azienda,
// each in its own try, so an existing column does not block the other.
if (mostCurrent._main._tempcountd <24) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table Azienda add column [PercentualeRitenuta]  REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877358",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table Azienda add column [Fattura]  VARCHAR(16) DEFAULT 'Fattura' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877363",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 25 adds Bollo as an integer and Sconto as a real to DocTeste. DDT gets the same two
// columns in block 28, because its CREATE in block 26 leaves them out.
if (mostCurrent._main._tempcountd <25) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [Bollo]  integer DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877371",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [Sconto]  REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877376",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 26 adds four text columns with '' defaults to Clienti, then drops and rebuilds DDT,
// DDTRighe and NoteDocumenti. Rows in those three tables are lost whenever this block runs.
if (mostCurrent._main._tempcountd <26) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table Clienti add column [MailContatto]  VARCHAR(50) DEFAULT '' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877383",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table Clienti add column [Talefono]  VARCHAR(50) DEFAULT '' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877388",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table Clienti add column [Cellulare]  VARCHAR(50) DEFAULT '' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877393",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table Clienti add column [IndirizzoConsegna]  VARCHAR(250) DEFAULT '' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877398",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// DDT follows the Preventivi layout, but puts IndirizzoConsegna where Preventivi has FileXML and
// has no FileXML column at all. Bollo and Sconto are also absent here and come from block 28.
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS DDT");
_sql = "CREATE TABLE [DDT] ([id] INTEGER Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[CodPrestatore] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[CodCommittente] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[IdCliente] integer DEFAULT '0' NULL,";
_sql = _sql+"[AnnoFattura] integer DEFAULT '0' NULL,";
_sql = _sql+"[CodiceFiscale] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[PartitaIva] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[NumeroDocumento] integer DEFAULT '0' NULL,";
_sql = _sql+"[Sezionale] VARCHAR(10) DEFAULT '' NULL,";
_sql = _sql+"[StatoDocumento] integer DEFAULT '0' NULL,";
_sql = _sql+"[TipologiaDocumento] VARCHAR(20) DEFAULT '0' NULL,";
_sql = _sql+"[ProgressivoInvio] integer DEFAULT '0' NULL,";
_sql = _sql+"[FormatoTrasmissione] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[Divisa] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[Data] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[Numero] integer DEFAULT '0' NULL,";
_sql = _sql+"[Causale] VARCHAR(255) DEFAULT '0' NULL,";
_sql = _sql+"[CondizioniPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[DettaglioPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[ModalitaPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[DataScadenzaPagamento] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[ImportoPagamento] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[Aliquota] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TipoEsenzione] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL,";
_sql = _sql+"[IndirizzoConsegna] VARCHAR(250) DEFAULT '0' NULL,";
_sql = _sql+"[FilePDF] VARCHAR(100) DEFAULT '0' NULL,";
_sql = _sql+"[DataIndice] REAL DEFAULT '0' NULL,";
_sql = _sql+"[DataReal] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TotDoc] REAL DEFAULT '0' NULL,";
_sql = _sql+"[IVA] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Imponibile] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PercentualeCassa] REAL DEFAULT '0' NULL, ";
_sql = _sql+"[TipoCassa] VARCHAR(4) DEFAULT '0' NULL,";
_sql = _sql+"[Cassa] REAL DEFAULT '0' NULL,";
_sql = _sql+"[Ritenuta] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TotaleAPagare] REAL DEFAULT '0' NULL,";
_sql = _sql+"[TipoRitenuta] VARCHAR(2) DEFAULT 'A' NULL,";
_sql = _sql+"[Annotazione] VARCHAR(200) DEFAULT '0' NULL)";
mostCurrent._main._database.ExecNonQuery(_sql);
// DDTRighe uses the same column list and order as PreventiviRighe, with Default before IVA.
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS DDTRighe");
_sql = "CREATE TABLE [DDTRighe] ([id] INTEGER Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[idTesta] integer DEFAULT '0' NULL,";
_sql = _sql+"[NumeroLinea] integer DEFAULT '0' NULL,";
_sql = _sql+"[TipoCessionePrestazione] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[CodiceArticolo] VARCHAR(30) DEFAULT '0' NULL,";
_sql = _sql+"[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
_sql = _sql+"[UnitaMisura] VARCHAR(10) DEFAULT '0' NULL,";
_sql = _sql+"[Quantita] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PrezzoUnitario] REAL DEFAULT '0' NULL,";
_sql = _sql+"[PrezzoTotale] REAL DEFAULT '0' NULL,";
_sql = _sql+"[AliquotaIVA] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[Default] REAL DEFAULT '0' NULL,";
_sql = _sql+"[IVA] REAL DEFAULT '0' NULL)";
mostCurrent._main._database.ExecNonQuery(_sql);
// NoteDocumenti holds idTesta, NumeroDDT, DataDDT and idDDT next to an Imponibile, AliquotaIVA and
// IVA triple. As elsewhere, the id columns are plain integers with no constraint, and DataDDT is
// text.
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS NoteDocumenti");
_sql = "CREATE TABLE [NoteDocumenti] ([id] INTEGER Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[idTesta] integer DEFAULT '0' NULL,";
_sql = _sql+"[NumeroDDT] integer DEFAULT '0' NULL,";
_sql = _sql+"[DataDDT] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[idDDT] integer DEFAULT '0' NULL,";
_sql = _sql+"[Imponibile] REAL DEFAULT '0' NULL,";
_sql = _sql+"[AliquotaIVA] VARCHAR(16) DEFAULT '0' NULL,";
_sql = _sql+"[IVA] REAL DEFAULT '0' NULL)";
mostCurrent._main._database.ExecNonQuery(_sql);
 };
// Threshold 28 adds NumeroDDT to TabNumerazioni and Bollo and Sconto to DDT. With no block for 27,
// values 26 and 27 both start here. Block 31 inserts into TabNumerazioni naming NumeroDDT, so it
// relies on this column being present.
if (mostCurrent._main._tempcountd <28) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table TabNumerazioni add column [NumeroDDT] integer DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877474",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// DDT is created in block 26 without Bollo and Sconto, so in a pass that starts below 26 these two
// ALTERs succeed. Starting at 26 or 27, they add the columns to the existing DDT.
mostCurrent._main._database.ExecNonQuery("Alter table DDT add column [Bollo]  integer DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877479",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table DDT add column [Sconto]  REAL DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877484",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 29 adds PercImpRitenuta and PercImpCassa to Azienda with default 100, while the other
// numeric columns here default to 0. Existing Azienda rows read 100 after the change.
if (mostCurrent._main._tempcountd <29) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table Azienda add column [PercImpRitenuta]  REAL DEFAULT '100' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877491",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table Azienda add column [PercImpCassa]  REAL DEFAULT '100' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877496",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 30 adds eMail2 to TabImpostazioni with an empty-string default. It has no NULL clause,
// but SQLite columns accept NULL unless NOT NULL is given, so it behaves like the other columns.
if (mostCurrent._main._tempcountd <30) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table TabImpostazioni add column [eMail2]  VARCHAR(100) DEFAULT ''");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877503",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 31 makes sure two rows exist: a TabNumerazioni row for the year 2020 and at least one
// TabImpostazioni row. Both inserts depend on a row count and run without a try, so a failing
// insert ends updateDatabase here.
if (mostCurrent._main._tempcountd <31) { 
// Anno is REAL, so comparing it with the integer 2020 matches a stored 2020.0. Only 2020 is
// checked; no row is added for any other year.
SQL.CursorWrapper _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._database.ExecQuery("select * from tabnumerazioni where anno=2020"));
if (_cur.getRowCount()<=0) { 
// id, UltimaModifica and Default are left out and take the autoincrement value and column
// defaults. UltimoNumero starts at 0 and Sezionale at the empty string.
mostCurrent._main._database.ExecNonQuery("insert into Tabnumerazioni (anno,UltimoNumero,Sezionale,NumeroDDT) values (2020,0,'',0)");
 };
_cur.Close();
// The same variable is reused for the second query only after the first cursor is closed, so at
// most one cursor is open at a time.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._database.ExecQuery("select * from tabImpostazioni "));
if (_cur.getRowCount()<=0) { 
// Runs only when TabImpostazioni has no rows, so an existing settings row is never overwritten.
// The column is written as email2, which SQLite matches to eMail2 because identifiers are
// case-insensitive. Decimali is set to 4 here, not the 2 that block 14 writes.
mostCurrent._main._database.ExecNonQuery("insert into tabImpostazioni (eMail,email2,UltimoNumero,Decimali) values ('sdi01@pec.fatturapa.it','',0,4)");
 };
_cur.Close();
 };
// Threshold 32 logs a marker line and adds EsigibilitaIVA to Clienti with default 'I', which
// existing customers then read.
if (mostCurrent._main._tempcountd <32) { 
Common.LogImpl("614877526","Aggiorna Db 32",0);
try {
mostCurrent._main._database.ExecNonQuery("ALTER TABLE Clienti ADD COLUMN [EsigibilitaIVA] VARCHAR(5) DEFAULT 'I' NULL  ");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877530",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 34 logs a marker and adds SanMarino to DocTeste as an integer defaulting to 0. There
// is no block for 33, so 32 and 33 both start here.
if (mostCurrent._main._tempcountd <34) { 
Common.LogImpl("614877534","Aggiorna Db 34",0);
try {
mostCurrent._main._database.ExecNonQuery("Alter table DocTeste add column [SanMarino]  integer DEFAULT '0' NULL");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877538",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 35 drops and recreates CredenzialiSDI with two text columns, Utente and Password. The
// table is empty afterwards, so any rows stored in it are removed whenever this block runs.
if (mostCurrent._main._tempcountd <35) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS CredenzialiSDI");
_sql = "CREATE TABLE [CredenzialiSDI] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[Utente] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[Password] VARCHAR(50) DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
 };
// Threshold 36 adds DescrizioneStatoInvio, defaulting to '', and StatoInvio, defaulting to 0, to
// DocTeste, each in its own try.
if (mostCurrent._main._tempcountd <36) { 
try {
mostCurrent._main._database.ExecNonQuery("ALTER TABLE DocTeste ADD COLUMN [DescrizioneStatoInvio] VARCHAR(50) DEFAULT '' NULL ");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877554",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("ALTER TABLE DocTeste ADD COLUMN [StatoInvio] integer DEFAULT '0' NULL ");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877559",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 37 drops and recreates SDI with id plus 18 columns. Every column is text except stato
// (integer) and importo (real), so the dates in this table are stored as text, unlike DataReal in
// DocTeste.
if (mostCurrent._main._tempcountd <37) { 
mostCurrent._main._database.ExecNonQuery("DROP TABLE IF EXISTS SDI");
_sql = "CREATE TABLE [SDI] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
_sql = _sql+"[nome_supporto_invio] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[piva_mittente] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[progressivo_invio] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[nome_inviato] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[stato] integer DEFAULT '0' NULL,";
_sql = _sql+"[codice_errore] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[descrizione_errore] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[nome_file_completo] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[data_ricezione_web] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[data] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[importo] REAL DEFAULT '0' NULL,";
_sql = _sql+"[numero_documento] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[tipo_documento] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[versione] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[data_in_dativersosdi] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[data_esito_invio_sdi] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[esito_invio_sdi] VARCHAR(50) DEFAULT '0' NULL,";
_sql = _sql+"[data_esito_sdi] VARCHAR(50) DEFAULT '0' NULL";
_sql = _sql+")";
mostCurrent._main._database.ExecNonQuery(_sql);
 };
// Threshold 38 appends suggerimento_errore to SDI. Within one pass it follows block 37, so on a
// freshly rebuilt SDI this ALTER succeeds.
if (mostCurrent._main._tempcountd <38) { 
try {
mostCurrent._main._database.ExecNonQuery("ALTER TABLE SDI ADD COLUMN [suggerimento_errore] VARCHAR(50) DEFAULT '' NULL ");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877592",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 39 adds a column of the same name to DocTeste. The lowercase docteste resolves to
// DocTeste because SQLite table names are case-insensitive.
if (mostCurrent._main._tempcountd <39) { 
try {
mostCurrent._main._database.ExecNonQuery("ALTER TABLE docteste ADD COLUMN [suggerimento_errore] VARCHAR(50) DEFAULT '' NULL ");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877599",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 40 adds NumeroContratto, CIG and dataContratto to Clienti, each VARCHAR(15) defaulting
// to ''. dataContratto is text, so a date is stored in whatever format the writing code uses.
if (mostCurrent._main._tempcountd <40) { 
try {
mostCurrent._main._database.ExecNonQuery("Alter table Clienti add column [NumeroContratto]  VARCHAR(15) DEFAULT ''");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877607",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table Clienti add column [CIG]  VARCHAR(15) DEFAULT ''");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877612",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
mostCurrent._main._database.ExecNonQuery("Alter table Clienti add column [dataContratto] VARCHAR(15) DEFAULT ''");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877617",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 41 adds Pagato to DocTeste as an integer defaulting to 0, so every existing document
// reads 0 after the change.
if (mostCurrent._main._tempcountd <41) { 
try {
mostCurrent._main._database.ExecNonQuery("ALTER TABLE docteste ADD COLUMN [Pagato] integer DEFAULT '0' ");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("614877625",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// Threshold 42 is the last block. It extends lookup tables seeded by the create routine and by
// block 17, continuing their id sequences, and marks three TabNatura codes as no longer valid.
// With _tempcountd at 41, this is the only block that runs.
if (mostCurrent._main._tempcountd <42) { 
// From this block on, _executequery is used instead of try/catch blocks: it logs a duplicate id
// or a failed ALTER and goes on.
_executequery(ba,"INSERT INTO TabModalitaPagamento VALUES(23,'MP23','PagoPA')");
// TabTipoRitenutaFG ids 3 to 6 follow the two rows written by block 17. Block 17 runs earlier in
// the same pass, so its DROP cannot remove these rows within one call.
_executequery(ba,"INSERT INTO TabTipoRitenutaFG VALUES(3 ,'RT03','contributo INPS')");
_executequery(ba,"INSERT INTO TabTipoRitenutaFG VALUES(4 ,'RT04','contributo ENASARCO')");
_executequery(ba,"INSERT INTO TabTipoRitenutaFG VALUES(5 ,'RT05','contributo ENPAM')");
_executequery(ba,"INSERT INTO TabTipoRitenutaFG VALUES(6 ,'RT06','altro contributo previdenziale')");
// These positional three-value inserts fit TabNatura only while it has its three original columns:
// id, Natura and DescrNatura. They must stay ahead of the ALTER that adds Valido below; placed
// after it, each would fail with a column-count error. Ids 8 to 24 continue after the seven rows
// from the create routine.
_executequery(ba,"INSERT INTO TabNatura VALUES(8 ,'N2.1','non soggette ad IVA ai sensi degli artt. da 7 a 7-septies del DPR 633/72')");
_executequery(ba,"INSERT INTO TabNatura VALUES(9 ,'N2.2','non soggette - altri casi')");
_executequery(ba,"INSERT INTO TabNatura VALUES(10 ,'N3.1','non imponibili - esportazioni')");
_executequery(ba,"INSERT INTO TabNatura VALUES(11 ,'N3.2','non imponibili - cessioni intracomunitarie')");
_executequery(ba,"INSERT INTO TabNatura VALUES(12 ,'N3.3','non imponibili - cessioni verso San Marino')");
_executequery(ba,"INSERT INTO TabNatura VALUES(13 ,'N3.4','non imponibili - operazioni assimilate alle cessioni all esportazione')");
_executequery(ba,"INSERT INTO TabNatura VALUES(14 ,'N3.5','non imponibili - a seguito di dichiarazioni di intento')");
_executequery(ba,"INSERT INTO TabNatura VALUES(15 ,'N3.6','non imponibili - altre operazioni che non concorrono alla formazione del plafond')");
_executequery(ba,"INSERT INTO TabNatura VALUES(16 ,'N6.1','inversione contabile - cessione di rottami e altri materiali di recupero')");
_executequery(ba,"INSERT INTO TabNatura VALUES(17 ,'N6.2','inversione contabile - cessione di oro e argento puro')");
_executequery(ba,"INSERT INTO TabNatura VALUES(18 ,'N6.3','inversione contabile - subappalto nel settore edile')");
_executequery(ba,"INSERT INTO TabNatura VALUES(19 ,'N6.4','inversione contabile - cessione di fabbricati')");
_executequery(ba,"INSERT INTO TabNatura VALUES(20 ,'N6.5','inversione contabile - cessione di telefoni cellulari')");
_executequery(ba,"INSERT INTO TabNatura VALUES(21 ,'N6.6','inversione contabile - cessione di prodotti elettronici')");
_executequery(ba,"INSERT INTO TabNatura VALUES(22 ,'N6.7','inversione contabile - prestazioni comparto edile e settori connessi')");
_executequery(ba,"INSERT INTO TabNatura VALUES(23 ,'N6.8','inversione contabile - operazioni settore energetico')");
_executequery(ba,"INSERT INTO TabNatura VALUES(24 ,'N6.9','inversione contabile - altri casi')");
// SQLite gives existing rows the default of an added column, so every TabNatura row present here,
// old and new, starts with Valido 1.
_executequery(ba,"alter table [TabNatura] add column [Valido] Integer default 1");
// N2, N3 and N6 get Valido 0, while their sub-codes inserted above, such as N2.1 and N6.9, keep 1.
// N1, N4, N5 and N7 have no sub-codes here and stay valid.
_executequery(ba,"Update TabNatura set Valido=0 where Natura='N3'");
_executequery(ba,"Update TabNatura set Valido=0 where Natura='N2'");
_executequery(ba,"Update TabNatura set Valido=0 where Natura='N6'");
// TabTipoDocumento has four columns, so these inserts carry a fourth value, Default 0. Ids 7 to 18
// continue after TD01 to TD06, and TD01 keeps the only Default of 1.
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(7,'TD16','integrazione fattura reverse charge interno',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(8,'TD17','integrazione/autofattura per acquisto servizi dall estero',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(9,'TD18','integrazione per acquisto di beni intracomunitari',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(10,'TD19','integrazione/autofattura per acquisto di beni ex art.17 c.2 DPR 633/72',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(11,'TD20','autofattura per regolarizzazione e integrazione delle fatture (ex art.6 c.8 e 9-bis d.lgs. 471/97  o  art.46 c.5 D.L. 331/93)',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(12,'TD21','autofattura per splafonamento',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(13,'TD22','estrazione beni da Deposito IVA',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(14,'TD23','estrazione beni da Deposito IVA con versamento dell IVA',0)");
// Two single quotes inside an SQL string literal stand for one, so the stored text reads all'art.
// Other rows here avoid the apostrophe by writing a space, as in 'dall estero'.
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(15,'TD24','fattura differita di cui all''art. 21, comma 4, lett. a)',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(16,'TD25','fattura differita di cui all''art. 21, comma 4, terzo periodo lett. b)',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(17,'TD26','cessione di beni ammortizzabili e per passaggi interni (ex art.36 DPR 633/72)',0)");
_executequery(ba,"INSERT INTO TabTipoDocumento VALUES(18,'TD27','fattura per autoconsumo o per cessioni gratuite senza rivalsa',0)");
 };
// Reached only when no unguarded DROP, CREATE or INSERT threw. After such a failure the exception
// leaves the method, and neither this toast nor any later block runs.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiornamento db completato"),anywheresoftware.b4a.keywords.Common.False);
// The empty string is returned whenever the method completes; failures surface as exceptions, not
// through the return value.
return "";
}

/**
 * This holds the state of the asynchronous database-creation routine: the owning instance, the BA
 * context and a text buffer. The constructor only stores the two arguments.
 *
 * Resumable state machine that rebuilds the whole schema and its lookup data; state 0 shows a
 * toast and sleeps, state 1 does all the SQL, and -1 ends the run.
 */
public static class ResumableSub_CreaDatabase extends BA.ResumableSub {
	/**
	 * Builds one CREATE TABLE statement at a time. Each table starts with a fresh assignment, so
	 * text from the previous table never carries over.
	 */
	String _txt = "";
	/**
	 * Null when the sub is started from _createdatabase. It is used only as parent.mostCurrent, a
	 * static access that Java evaluates without reading the reference.
	 */
	database parent;
	/**
	 * The context handed to Sleep, so the timer schedules the next resume of this object on that
	 * BA.
	 */
	BA _ba;

	/**
	 * Only stores the two arguments. state is not set here and keeps its initial 0, so the first
	 * resume enters case 0.
	 */
	public ResumableSub_CreaDatabase(database parent, BA ba) {
		this.parent = parent;
		_ba = ba;
	}

		/**
		 * The first call comes from _createdatabase and runs case 0, which schedules a 100 ms
		 * Sleep and returns to the caller. When the sleep ends, the framework calls resume again;
		 * case 1 builds the whole schema, breaks, and the loop then finds -1 and returns. The
		 * result argument is not read, since the only wait is a plain Sleep.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// The loop lets a case that ends with break fall back into the switch and act on the
			// new state. Case 1 relies on this to reach the return in case -1.
			while (true) {
				switch (state) {
				// The finished state. A resume that arrives here returns without touching the
				// database.
				case -1:
					return;

				case 0:
					// state is set to -1 first and to 1 only after Sleep is scheduled. If the
					// toast or Sleep throws, the sub is left finished rather than half entered.
					state = -1;
					Common.ToastMessageShow(
							BA.ObjectToCharSequence("Creazione database in corso attendere.. "),
							false);
					// short pause so the message is shown before the tables are built
					Common.Sleep(_ba, this, 100);
					// Set before returning, so the resume triggered by Sleep runs the
					// schema-building case next.
					this.state = 1;
					return;

				// Everything from here runs in one resume call with no further waits. None of
				// these statements is wrapped in try, so the first one that fails throws out of
				// resume, and the remaining tables and the DBVersion row are not written.
				case 1:
					// Marks the sub as finished before the work starts, so the break at the end of
					// this case leads straight to the return in case -1.
					state = -1;
					// Opens the file named _tempname inside _tempdirectory; the third argument,
					// true, asks the SQL library to create the file if it does not exist. Every
					// statement below goes through this connection.
					parent.mostCurrent._main._database.Initialize(
							parent.mostCurrent._main._tempdirectory, parent.mostCurrent._main._tempname, true);
					_txt = "";
					// DBVersion is dropped first, so the single row written at the end is the only
					// one. A file that already had DBVersion loses its old row here.
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS DBVersion");
					// version is a nullable integer with no default. The only value this routine
					// stores in it is 1, in the last statement of this case.
					parent.mostCurrent._main._database
							.ExecNonQuery("CREATE TABLE [DBVersion] ([version] INTEGER  Null)");
					// Clienti
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS Clienti");
					// Clienti is rebuilt empty, dropping any existing rows. Every column except id
					// is nullable with a text default of '0', so a row inserted with only some
					// columns reads '0' in the rest. Later upgrade blocks append further columns,
					// such as ModalitaPagamento and EsigibilitaIVA.
					_txt = "CREATE TABLE [Clienti] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[nazione] VARCHAR(50) DEFAULT '0' NULL,";
					_txt = _txt + "[codnazione] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[cf] VARCHAR(16) DEFAULT '0' NULL,";
					_txt = _txt + "[piva] VARCHAR(16) DEFAULT '0' NULL,";
					_txt = _txt + "[denom] VARCHAR(150) DEFAULT '0' NULL,";
					_txt = _txt + "[nome] VARCHAR(40) DEFAULT '0' NULL,";
					_txt = _txt + "[cognome] VARCHAR(34) DEFAULT '0' NULL,";
					_txt = _txt + "[targa] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[prov] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[cap] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[comune] VARCHAR(50) DEFAULT '0' NULL,";
					_txt = _txt + "[indirizzo] VARCHAR(150) DEFAULT '0' NULL,";
					_txt = _txt + "[nazioneDomicilio] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[codnazioneDomicilio] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[datagenerazione] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[SDI] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[pec] VARCHAR(80) DEFAULT '0' NULL,";
					_txt = _txt + "[codice] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[FormatoTrasmissione] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrFormatoTrasmissione] VARCHAR(30) DEFAULT '0' NULL,";
					// Clienti has 22 columns in this order; any positional INSERT into it must
					// list values in exactly this order.
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					// Azienda
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS Azienda");
					// Azienda shares its first 19 columns, id through codice, with Clienti in the
					// same order. It then has the eight columns from RegimeFiscale to
					// StatoLiquidazione before Default, 28 in all, and is created empty.
					_txt = "CREATE TABLE [Azienda] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[nazione] VARCHAR(50) DEFAULT '0' NULL,";
					_txt = _txt + "[codnazione] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[cf] VARCHAR(16) DEFAULT '0' NULL,";
					_txt = _txt + "[piva] VARCHAR(16) DEFAULT '0' NULL,";
					_txt = _txt + "[denom] VARCHAR(150) DEFAULT '0' NULL,";
					_txt = _txt + "[nome] VARCHAR(40) DEFAULT '0' NULL,";
					_txt = _txt + "[cognome] VARCHAR(34) DEFAULT '0' NULL,";
					_txt = _txt + "[targa] VARCHAR(20) DEFAULT '0' NULL,";
					// prov is VARCHAR(30) here but VARCHAR(10) in Clienti. SQLite does not enforce
					// either length, so both columns accept text of any size.
					_txt = _txt + "[prov] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[cap] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[comune] VARCHAR(50) DEFAULT '0' NULL,";
					_txt = _txt + "[indirizzo] VARCHAR(150) DEFAULT '0' NULL,";
					_txt = _txt + "[nazioneDomicilio] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[codnazioneDomicilio] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[datagenerazione] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[SDI] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[pec] VARCHAR(80) DEFAULT '0' NULL,";
					_txt = _txt + "[codice] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[RegimeFiscale] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrRegimeFiscale] VARCHAR(255) DEFAULT '0' NULL,";
					_txt = _txt + "[IscrizioneREA] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[Ufficio] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[NumeroREA] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[CapitaleSociale] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[SocioUnico] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[StatoLiquidazione] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					// Vettori
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS Vettori");
					// Vettori keeps a subset of the Clienti columns, without cf or any address
					// field, and is created empty.
					_txt = "CREATE TABLE [Vettori] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[nazione] VARCHAR(50) DEFAULT '0' NULL,";
					_txt = _txt + "[codnazione] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[piva] VARCHAR(16) DEFAULT '0' NULL,";
					_txt = _txt + "[denom] VARCHAR(150) DEFAULT '0' NULL,";
					_txt = _txt + "[nome] VARCHAR(40) DEFAULT '0' NULL,";
					_txt = _txt + "[cognome] VARCHAR(34) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					// TabRegimeFiscale
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabRegimeFiscale");
					// The id is not derived from the code: RF03 is absent, so id 3 holds RF04, and
					// the offset continues to RF19 at id 18. Look rows up by RegimeFiscale, the
					// same column name Azienda uses.
					_txt = "CREATE TABLE [TabRegimeFiscale] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[RegimeFiscale] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrRegimeFiscale] VARCHAR(255) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					// Explicit ids start at 1 on the table just created, so none of these inserts
					// can collide with an existing row.
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(1,'RF01','Ordinario')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(2,'RF02','Contribuenti minimi (art.1, c.96-117, L. 244/07)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(3,'RF04','Agricoltura e attività connesse e pesca (art.34 e 34-bis, DPR 633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(4,'RF05','Vendita sali e tabacchi (art.74, c.1, DPR. 633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(5,'RF06','Commercio fiammiferi (art.74, c.1, DPR  633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(6,'RF07','Editoria (art.74, c.1, DPR  633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(7,'RF08','Gestione servizi telefonia pubblica (art.74, c.1, DPR 633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(8,'RF09','Rivendita documenti di trasporto pubblico e di sosta (art.74, c.1, DPR  633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(9,'RF10','Intrattenimenti, giochi e altre attività di cui alla tariffa allegata al DPR 640/72 (art.74, c.6, DPR 633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(10,'RF11','Agenzie viaggi e turismo (art.74-ter, DPR 633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(11,'RF12','Agriturismo (art.5, c.2, L. 413/91)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(12,'RF13','Vendite a domicilio (art.25-bis, c.6, DPR  600/73)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(13,'RF14','Rivendita beni usati, oggetti d’arte, d’antiquariato o da collezione (art.36, DL 41/95)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(14,'RF15','Agenzie di vendite all’asta di oggetti d’arte, antiquariato o da collezione (art.40-bis, DL 41/95)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(15,'RF16','IVA per cassa P.A. (art.6, c.5, DPR 633/72)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(16,'RF17','IVA per cassa (art. 32-bis, DL 83/2012)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(17,'RF18','Altro')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(18,'RF19','Regime forfettario (art.1, c.54-89, L. 190/2014)')");
					// TabModalitaPagamento
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabModalitaPagamento");
					// Codes MP01 to MP22 take ids 1 to 22, so id n holds MPnn. Block 42 of
					// updateDatabase continues with id 23, and Clienti.ModalitaPagamento, added in
					// block 20, defaults to 'MP01'.
					_txt = "CREATE TABLE [TabModalitaPagamento] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[ModalitaPagamento] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrModalitaPagamento] VARCHAR(100) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(1 ,'MP01','contanti')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(2 ,'MP02','assegno')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(3 ,'MP03','assegno circolare')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(4 ,'MP04','contanti presso Tesoreria')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(5 ,'MP05','bonifico')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(6 ,'MP06','vaglia cambiario')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(7 ,'MP07','bollettino bancario')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(8 ,'MP08','carta di pagamento')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(9 ,'MP09','RID')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(10,'MP10','RID utenze')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(11,'MP11','RID veloce')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(12,'MP12','RIBA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(13,'MP13','MAV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(14,'MP14','quietanza erario')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(15,'MP15','giroconto su conti di contabilità speciale')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(16,'MP16','domiciliazione bancaria')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(17,'MP17','domiciliazione postale')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(18,'MP18','bollettino di c/c postale')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(19,'MP19','SEPA Direct Debit')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(20,'MP20','SEPA Direct Debit CORE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(21,'MP21','SEPA Direct Debit B2B')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(22,'MP22','Trattenuta su somme già riscosse')");
					// TabTipoDocumento
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabTipoDocumento");
					// TabTipoDocumento has a fourth column, Default. Only TD01 is inserted with 1,
					// the other five with 0, and block 42 adds ids 7 to 18 with 0.
					_txt = "CREATE TABLE [TabTipoDocumento] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[TipoDocumento] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrTipoDocumento] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(1 ,'TD01','fattura',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(2 ,'TD02','acconto/anticipo su fattura',0)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(3 ,'TD03','acconto/anticipo su parcella',0)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(4 ,'TD04','nota di credito',0)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(5 ,'TD05','nota di debito',0)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(6 ,'TD06','parcella',0)");
					// TabNatura
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabNatura");
					// TabNatura starts with three columns and the seven codes N1 to N7. Block 42
					// adds sub-codes and a Valido column, and its positional inserts rely on this
					// three-column layout.
					_txt = "CREATE TABLE [TabNatura] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[Natura] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrNatura] VARCHAR(255) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(1 ,'N1','escluse ex art. 15')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(2 ,'N2','non soggette')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(3 ,'N3','non imponibili')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(4 ,'N4','esenti')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(5 ,'N5','regime del margine / IVA non esposta in fattura')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(6 ,'N6','inversione contabile (per le operazioni in reverse charge ovvero nei casi di autofatturazione per acquisti extra UE di servizi ovvero per importazioni di beni nei soli casi previsti)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(7 ,'N7','IVA assolta in altro stato UE (vendite a distanza ex art. 40 c. 3 e 4 e art. 41 c. 1 lett. b,  DL 331/93; prestazione di servizi di telecomunicazioni, tele-radiodiffusione ed elettronici ex art. 7-sexies lett. f, g, art. 74-sexies DPR 633/72)')");
					// TabTipoCassa
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabTipoCassa");
					// Twenty-two rows, TC01 to TC22, with id n holding TCnn. Later upgrade blocks
					// use the same column name, TipoCassa, on Azienda and DocTeste.
					_txt = "CREATE TABLE [TabTipoCassa] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[TipoCassa] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrTipoCassa] VARCHAR(100) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(1 ,'TC01','Cassa nazionale previdenza e assistenza avvocati e procuratori legali')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(2 ,'TC02','Cassa previdenza dottori commercialisti')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(3 ,'TC03','Cassa previdenza e assistenza geometri')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(4 ,'TC04','Cassa nazionale previdenza e assistenza ingegneri e architetti liberi professionisti')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(5 ,'TC05','Cassa nazionale del notariato')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(6 ,'TC06','Cassa nazionale previdenza e assistenza ragionieri e periti commerciali')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(7 ,'TC07','Ente nazionale assistenza agenti e rappresentanti di commercio (ENASARCO)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(8 ,'TC08','Ente nazionale previdenza e assistenza consulenti del lavoro (ENPACL)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(9 ,'TC09','Ente nazionale previdenza e assistenza medici (ENPAM)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(10,'TC10','Ente nazionale previdenza e assistenza farmacisti (ENPAF)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(11,'TC11','Ente nazionale previdenza e assistenza veterinari (ENPAV)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(12,'TC12','Ente nazionale previdenza e assistenza impiegati dell’agricoltura (ENPAIA)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(13,'TC13','Fondo previdenza impiegati imprese di spedizione e agenzie marittime')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(14,'TC14','Istituto nazionale previdenza giornalisti italiani (INPGI)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(15,'TC15','Opera nazionale assistenza orfani sanitari italiani (ONAOSI)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(16,'TC16','Cassa autonoma assistenza integrativa giornalisti italiani (CASAGIT)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(17,'TC17','Ente previdenza periti industriali e periti industriali laureati (EPPI)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(18,'TC18','Ente previdenza e assistenza pluricategoriale (EPAP)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(19,'TC19','Ente nazionale previdenza e assistenza biologi (ENPAB)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(20,'TC20','Ente nazionale previdenza e assistenza professione infermieristica (ENPAPI)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(21,'TC21','Ente nazionale previdenza e assistenza psicologi (ENPAP)')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(22,'TC22','INPS')");
					// TabCodiciIVA
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabCodiciIVA");
					// Matches the TabCodiciIVA rebuilt in updateDatabase block 3 row for row, so
					// both paths leave the same eleven codes.
					_txt = "CREATE TABLE [TabCodiciIVA] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[Codice] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[Descrizione] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[Aliquota] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[Esente] integer DEFAULT '0' NULL,";
					_txt = _txt + "[TipoEsenzione] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(1 ,'22','IVA AL 22%',22,0,'',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(2 ,'02','IVA AL 2%',2,0,'',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(3 ,'04','IVA AL 4%',4,0,'',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(4 ,'10','IVA AL 10%',10,0,'',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(5 ,'N1','Escluse Ex Art. 15',0,1,'N1',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(6 ,'N2','Non soggette',0,1,'N2',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(7 ,'N3','Non Imponibili',0,1,'N3',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(8 ,'N4','Esenti',0,1,'N4',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(9 ,'N5','Regimemargine/iva non esposta',0,1,'N5',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(10,'N6','Inversione contabile',0,1,'N6',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(11,'N7','Iva assolta in altro stato UE',0,1,'N7',1)");
					// TabCondizioniPagamento
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabCondizioniPagamento");
					// Three codes, TP01 to TP03, with ids 1 to 3.
					_txt = "CREATE TABLE [TabCondizioniPagamento] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[CondizioniPagamento] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrCondizioniPagamento] VARCHAR(100) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCondizioniPagamento VALUES(1 ,'TP01','pagamento a rate')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCondizioniPagamento VALUES(2 ,'TP02','pagamento completo')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabCondizioniPagamento VALUES(3 ,'TP03','anticipo')");
					// TabTipoCessionePrestazione
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabTipoCessionePrestazione");
					// The four codes SC, PR, AB and AC are the values the sample articles of block
					// 13 place in Articoli.TipoCessionePrestazione. The seeded ids follow that
					// order, not alphabetical order.
					_txt = "CREATE TABLE [TabTipoCessionePrestazione] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[TipoCessionePrestazione] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrTipoCessionePrestazione] VARCHAR(30) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCessionePrestazione VALUES(1 ,'SC','sconto')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCessionePrestazione VALUES(2 ,'PR','premio')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCessionePrestazione VALUES(3 ,'AB','abbuono')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabTipoCessionePrestazione VALUES(4 ,'AC','spesa accessoria')");
					// TabProvincia
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabProvincia");
					// Unlike the other lookup tables, the description comes before the code:
					// DescrProvincia is the second column and the two-letter TipoProvincia the
					// third, so each insert writes the name first and the code second.
					_txt = "CREATE TABLE [TabProvincia] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[DescrProvincia] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[TipoProvincia] VARCHAR(4) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					// There are 110 rows with ids 1 to 110. Sort by DescrProvincia when order
					// matters, because id order is not strictly by name; id 87, for example, sits
					// between Salerno and Sassari.
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(1,'Agrigento','AG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(2,'Alessandria','AL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(3,'Ancona','AN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(4,'Aosta','AO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(5,'Arezzo','AR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(6,'Ascoli Piceno','AP')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(7,'Asti','AT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(8,'Avellino','AV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(9,'Bari','BA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(10,'Barletta-Andria-Trani','BT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(11,'Belluno','BL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(12,'Benevento','BN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(13,'Bergamo','BG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(14,'Biella','BI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(15,'Bologna','BO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(16,'Bolzano','BZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(17,'Brescia','BS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(18,'Brindisi','BR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(19,'Cagliari','CA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(20,'Caltanissetta','CL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(21,'Campobasso','CB')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(22,'Carbonia-Iglesias','CI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(23,'Caserta','CE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(24,'Catania','CT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(25,'Catanzaro','CZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(26,'Chieti','CH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(27,'Como','CO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(28,'Cosenza','CS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(29,'Cremona','CR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(30,'Crotone','KR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(31,'Cuneo','CN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(32,'Enna','EN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(33,'Fermo','FM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(34,'Ferrara','FE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(35,'Firenze','FI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(36,'Foggia','FG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(37,'Forlì-Cesena','FC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(38,'Frosinone','FR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(39,'Genova','GE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(40,'Gorizia','GO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(41,'Grosseto','GR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(42,'Imperia','IM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(43,'Isernia','IS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(44,'La Spezia','SP')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(45,'L’Aquila','AQ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(46,'Latina','LT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(47,'Lecce','LE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(48,'Lecco','LC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(49,'Livorno','LI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(50,'Lodi','LO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(51,'Lucca','LU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(52,'Macerata','MC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(53,'Mantova','MN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(54,'Massa-Carrara','MS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(55,'Matera','MT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(56,'Messina','ME')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(57,'Milano','MI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(58,'Modena','MO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(59,'Monza e della Brianza','MB')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(60,'Napoli','NA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(61,'Novara','NO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(62,'Nuoro','NU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(63,'Olbia-Tempio','OT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(64,'Oristano','OR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(65,'Padova','PD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(66,'Palermo','PA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(67,'Parma','PR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(68,'Pavia','PV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(69,'Perugia','PG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(70,'Pesaro e Urbino','PU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(71,'Pescara','PE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(72,'Piacenza','PC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(73,'Pisa','PI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(74,'Pistoia','PT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(75,'Pordenone','PN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(76,'Potenza','PZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(77,'Prato','PO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(78,'Ragusa','RG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(79,'Ravenna','RA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(80,'Reggio Calabria','RC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(81,'Reggio Emilia','RE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(82,'Rieti','RI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(83,'Rimini','RN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(84,'Roma','RM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(85,'Rovigo','RO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(86,'Salerno','SA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(87,'Medio Campidano','VS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(88,'Sassari','SS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(89,'Savona','SV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(90,'Siena','SI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(91,'Siracusa','SR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(92,'Sondrio','SO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(93,'Taranto','TA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(94,'Teramo','TE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(95,'Terni','TR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(96,'Torino','TO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(97,'Ogliastra','OG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(98,'Trapani','TP')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(99,'Trento','TN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(100,'Treviso','TV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(101,'Trieste','TS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(102,'Udin','UD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(103,'Varese','VA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(104,'Venezia','VE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(105,'Verbano-Cusio-Ossola','VB')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(106,'Vercelli','VC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(107,'Verona','VR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(108,'Vibo Valentia','VV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(109,'Vicenza','VI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(110,'Viterbo','VT')");
					// TabFormatoTrasmissione
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabFormatoTrasmissione");
					// Codice is VARCHAR, which gives text affinity, so '0000000' and '999999' stay
					// text and keep their leading zeros and their lengths of seven and six
					// characters.
					_txt = "CREATE TABLE [TabFormatoTrasmissione] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[FormatoTrasmissione] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrFormatoTrasmissione] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[Codice] VARCHAR(10) DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabFormatoTrasmissione VALUES(1,'FPR12','fattura verso privati','0000000')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO TabFormatoTrasmissione VALUES(2,'FPA12','fattura verso PA','999999')");
					// Nazioni
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS Nazioni");
					// Each row stores a three-letter SiglaEstesa, the Italian name and a
					// two-letter CodiceNazione. Italy, Vatican City and San Marino take ids 1 to
					// 3, ahead of the other 240 rows.
					_txt = "CREATE TABLE [Nazioni] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[SiglaEstesa] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[Nome] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[CodiceNazione] VARCHAR(4) DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(1,'ITA','Italia','IT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(2,'VAT','Citta del Vaticano','VA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(3,'SMR','San Marino','SM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(4,'AFG','Afghanistan','AF')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(5,'ALB','Albania','AL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(6,'DZA','Algeria','DZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(7,'And','Andorra','AD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(8,'AGO','Angola','AO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(9,'AIA','Anguilla','AI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(10,'ATA','Antartide','AQ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(11,'ATG','Antigua e Barbuda','AG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(12,'ANT','Antille Olandesi','AN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(13,'SAU','Arabia Saudita','SA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(14,'ARG','Argentina','AR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(15,'ARM','Armenia','AM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(16,'ABW','Aruba','AW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(17,'AUS','Australia','AU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(18,'AUT','Austria','AT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(19,'AZE','Azerbaijan','AZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(20,'BHS','Bahamas','BS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(21,'BHR','Bahrain','BH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(22,'BGD','Bangladesh','BD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(23,'BRB','Barbados','BB')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(24,'BEL','Belgio','BE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(25,'BLZ','Belize','BZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(26,'BEN','Benin','BJ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(27,'BMU','Bermuda','BM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(28,'BLR','Bielorussia','BY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(29,'BTN','Bhutan','BT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(30,'BOL','Bolivia','BO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(31,'BIH','Bosnia Erzegovina','ba')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(32,'BWA','Botswana','BW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(33,'BRA','Brasile','BR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(34,'BRN','Brunei Darussalam','BN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(35,'BGR','Bulgaria','BG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(36,'BFA','Burkina Faso','BF')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(37,'BDI','Burundi','BI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(38,'KHM','Cambogia','KH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(39,'CMR','Camerun','CM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(40,'CAN','Canada','CA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(41,'CPV','Capo Verde','CV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(42,'TCD','Ciad','TD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(43,'CHL','Cile','CL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(44,'CHN','Cina','CN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(45,'CYP','Cipro','CY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(46,'COL','Colombia','CO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(47,'COM','Comore','KM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(48,'PRK','Corea del Nord','KP')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(49,'KOR','Corea del Sud','KR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(50,'CRI','Costa Rica','CR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(51,'CIV','Costa d Avorio','CI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(52,'HRV','Croazia','HR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(53,'CUB','Cuba','CU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(54,'DNK','Danimarca','DK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(55,'DMA','Dominica','DM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(56,'ECU','Ecuador','EC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(57,'EGY','Egitto','EG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(58,'IRL','Eire','IE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(59,'SLV','El Salvador','SV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(60,'ARE','Emirati Arabi Uniti','AE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(61,'ERI','Eritrea','ER')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(62,'EST','Estonia','EE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(63,'ETH','Etiopia','ET')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(64,'RUS','Federazione Russa','RU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(65,'FJI','Fiji','FJ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(66,'PHL','Filippine','PH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(67,'FIN','Finlandia','FI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(68,'FRA','Francia','FR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(69,'GAB','Gabon','GA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(70,'GMB','Gambia','GM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(71,'GEO','Georgia','GE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(72,'DEU','Germania','DE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(73,'GHA','Ghana','GH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(74,'JAM','Giamaica','JM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(75,'JPN','Giappone','JP')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(76,'GIB','Gibilterra','GI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(77,'DJI','Gibuti','DJ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(78,'JOR','Giordania','JO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(79,'GRC','Grecia','GR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(80,'GRD','Grenada','GD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(81,'GRL','Groenlandia','GL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(82,'GLP','Guadalupa','GP')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(83,'GUM','Guam','GU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(84,'GTM','Guatemala','GT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(85,'GIN','Guinea','GN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(86,'GNB','Guinea-Bissau','GW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(87,'GNQ','Guinea Equatoriale','GQ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(88,'GUY','Guyana','GY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(89,'GUF','Guyana Francese','GF')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(90,'HTI','Haiti','HT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(91,'HND','Honduras','HN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(92,'HKG','Hong Kong','HK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(93,'IND','India','IN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(94,'IDN','Indonesia','ID')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(95,'IRN','Iran','IR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(96,'IRQ','Iraq','IQ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(97,'BVT','Isola di Bouvet','BV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(98,'CXR','Isola di Natale','CX')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(99,'HMD','Isola Heard e Isole McDonald','HM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(100,'CYM','Isole Cayman','KY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(101,'CCK','Isole Cocos','CC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(102,'COK','Isole Cook','CK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(103,'FLK','Isole Falkland','FK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(104,'FRO','Isole Faroe','FO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(105,'MHL','Isole Marshall','MH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(106,'MNP','Isole Marianne Settentrionali','MP')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(107,'UMI','Isole Minori degli Stati Uniti d America','UM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(108,'NFK','Isola Norfolk','NF')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(109,'SLB','Isole Solomon','SB')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(110,'TCA','Isole Turks e Caicos','TC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(111,'VIR','Isole Vergini Americane','VI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(112,'VGB','Isole Vergini Britanniche','VG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(113,'ISR','Israele','IL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(114,'ISL','Islanda','Is')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(115,'KAZ','Kazakhistan','KZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(116,'KEN','Kenya','KE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(117,'KGZ','Kirghizistan','KG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(118,'KIR','Kiribati','KI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(119,'KWT','Kuwait','KW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(120,'LAO','Laos','LA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(121,'LVA','Lettonia','LV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(122,'LSO','Lesotho','LS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(123,'LBN','Libano','LB')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(124,'LBR','Liberia','LR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(125,'LBY','Libia','LY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(126,'LIE','Liechtenstein','LI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(127,'LTU','Lituania','LT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(128,'LUX','Lussemburgo','LU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(129,'MAC','Macao','MO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(130,'MKD','Macedonia','MK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(131,'MDG','Madagascar','MG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(132,'MWI','Malawi','MW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(133,'MDV','Maldive','MV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(134,'MYS','Malesia','MY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(135,'MLI','Mali','ML')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(136,'MLT','Malta','MT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(137,'MAR','Marocco','MA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(138,'MTQ','Martinica','MQ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(139,'MRT','Mauritania','MR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(140,'MUS','Maurizius','MU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(141,'MYT','Mayotte','YT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(142,'MEX','Messico','MX')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(143,'MDA','Moldavia','MD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(144,'MCO','Monaco','MC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(145,'MNG','Mongolia','MN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(146,'MSR','Montserrat','MS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(147,'MOZ','Mozambico','MZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(148,'MMR','Myanmar','MM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(149,'NAM','Namibia','NA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(150,'NRU','Nauru','NR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(151,'NPL','Nepal','NP')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(152,'NIC','Nicaragua','NI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(153,'NER','Niger','NE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(154,'NGA','Nigeria','NG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(155,'NIU','Niue','NU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(156,'NOR','Norvegia','NO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(157,'NCL','Nuova Caledonia','NC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(158,'NZL','Nuova Zelanda','NZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(159,'OMN','Oman','OM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(160,'NLD','Paesi Bassi','NL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(161,'PAK','Pakistan','PK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(162,'PLW','Palau','PW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(163,'PAN','Panama','PA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(164,'PNG','Papua Nuova Guinea','PG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(165,'PRY','Paraguay','PY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(166,'PER','Peru','PE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(167,'PCN','Pitcairn','PN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(168,'PYF','Polinesia Francese','PF')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(169,'POL','Polonia','PL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(170,'PRT','Portogallo','PT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(171,'PRI','Porto Rico','PR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(172,'QAT','Qatar','QA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(173,'GBR','Regno Unito','GB')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(174,'CZE','Repubblica Ceca','CZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(175,'CAF','Repubblica Centroafricana','CF')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(176,'COG','Repubblica del Congo','CG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(177,'COD','Repubblica Democratica del Congo','CD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(178,'DOM','Repubblica Dominicana','Do')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(179,'REU','Reunion','RE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(180,'ROU','Romania','RO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(181,'RWA','Ruanda','RW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(182,'ESH','Sahara Occidentale','EH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(183,'KNA','Saint Kitts e Nevis','KN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(184,'SPM','Saint Pierre e Miquelon','PM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(185,'VCT','Saint Vincent e Grenadine','VC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(186,'WSM','Samoa','WS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(187,'ASM','Samoa Americane','As')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(188,'SHN','Sant Elena','SH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(189,'LCA','Santa Lucia','LC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(190,'STP','Sao Tome e Principe','ST')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(191,'SEN','Senegal','SN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(192,'XXK','Kosovo','XK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(193,'SYC','Seychelles','SC')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(194,'SLE','Sierra Leone','SL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(195,'SGP','Singapore','SG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(196,'SYR','Siria','SY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(197,'SVK','Slovacchia','SK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(198,'SVN','Slovenia','SI')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(199,'SOM','Somalia','SO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(200,'ESP','Spagna','ES')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(201,'LKA','Sri Lanka','LK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(202,'FSM','Stati Federati della Micronesia','FM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(203,'USA','Stati Uniti d America','US')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(204,'ZAF','Sud Africa','ZA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(205,'SGS','Sud Georgia e Isole Sandwich','GS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(206,'SDN','Sudan','SD')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(207,'SUR','Suriname','SR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(208,'SJM','Svalbard e Jan Mayen','SJ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(209,'SWE','Svezia','SE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(210,'CHE','Svizzera','CH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(211,'SWZ','Swaziland','SZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(212,'TJK','Tagikistan','TJ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(213,'THA','Tailandia','TH')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(214,'TWN','Taiwan','TW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(215,'TZA','Tanzania','TZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(216,'IOT','Territori Britannici dell Oceano Indiano','IO')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(217,'ATF','Territori Francesi del Sud','TF')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(218,'PSE','Territori Palestinesi Occupati','PS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(219,'TLS','Timor Est','TL')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(220,'TGO','Togo','TG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(221,'TKL','Tokelau','TK')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(222,'TON','Tonga','To')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(223,'TTO','Trinidad e Tobago','TT')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(224,'TUN','Tunisia','TN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(225,'TUR','Turchia','TR')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(226,'TKM','Turkmenistan','TM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(227,'TUV','Tuvalu','TV')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(228,'UKR','Ucraina','UA')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(229,'UGA','Uganda','UG')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(230,'HUN','Ungheria','HU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(231,'URY','Uruguay','UY')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(232,'UZB','Uzbekistan','UZ')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(233,'VUT','Vanuatu','VU')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(234,'VEN','Venezuela','VE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(235,'VNM','Vietnam','VN')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(236,'WLF','Wallis e Futuna','WF')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(237,'YEM','Yemen','YE')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(238,'ZMB','Zambia','ZM')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(239,'ZWE','Zimbabwe','ZW')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(240,'SRB','Serbia','RS')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(241,'MNE','Montenegro','Me')");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(242,'TLS','Timor Est','TP')");
					// Guernsey, id 243, is the last row, so a new entry needs id 244 or higher.
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(243,'GGY','Guernsey','GG')");
					// TabNumerazioni
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabNumerazioni");
					// TabNumerazioni is created empty. updateDatabase block 28 adds NumeroDDT and
					// block 31 inserts the 2020 row. Anno and UltimoNumero are REAL, so
					// comparisons with integer literals match stored whole numbers.
					_txt = "CREATE TABLE [TabNumerazioni] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[Anno] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[UltimoNumero] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[Sezionale] VARCHAR(10) DEFAULT '' NULL,";
					_txt = _txt + "[UltimaModifica] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					// TabImpostazioni
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS TabImpostazioni");
					// TabImpostazioni is created empty. Its first row comes only from
					// updateDatabase block 31, when the table is still empty, and Decimali and
					// eMail2 are appended by blocks 14 and 30.
					_txt = "CREATE TABLE [TabImpostazioni] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[eMail] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[FormatoeMail] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[TestoMail] VARCHAR(250) DEFAULT '0' NULL,";
					_txt = _txt + "[UltimoNumero] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[Backup] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[UltimaModifica] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					// Articoli
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS Articoli");
					// This Articoli has eight columns and no TipoCessionePrestazione;
					// updateDatabase block 8 appends that column after Default. No articles are
					// inserted here; the samples come from block 13.
					_txt = "CREATE TABLE [Articoli] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[CodArticolo] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
					_txt = _txt + "[UnitaMisura] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[PrezzoAcquisto] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[PrezzoVendita] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[TipoIva] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					// UnitaMisura
					parent.mostCurrent._main._database
							.ExecNonQuery("DROP TABLE IF EXISTS UnitaMisura");
					// Writes the same nine unit rows, ids 1 to 9, as updateDatabase block 3, so
					// both paths agree on codes such as PZ and UN used by the sample articles.
					_txt = "CREATE TABLE [UnitaMisura] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[UnitaMisura] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent._main._database.ExecNonQuery(_txt);
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(1,'PZ','Pezzi',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(2,'KG','Kilogrammo',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(3,'LT','Litri',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(4,'MT','Metri',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(5,'UN','Unità',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(6,'EU','Euro',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(7,'IN','Pollici',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(8,'MQ','Metri Quadri',1)");
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(9,'M2','Metro quadro',1)");
					// Version
					parent.mostCurrent._main._database
							.ExecNonQuery("INSERT INTO DBVersion VALUES(1);");
					// Reaching this break means every statement above succeeded, including the
					// last one, which stores version 1 in DBVersion. The loop then finds state -1
					// and returns. A stored 1 is below every threshold in updateDatabase, the
					// lowest being 3, so a _tempcountd of 1 selects all upgrade blocks.
					break;

				// No code in this class sets a state other than -1, 0 or 1.
				default:
					continue;
				}
			}
		}
}
}
