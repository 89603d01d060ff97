/*
 * Builds the electronic invoice XML (FatturaElettronica, schema v1.2) for one stored document as a
 * single string. It reads the settings, company, document header, document lines, per-rate summary
 * and customer rows from main._database, then appends the header, general data, line details,
 * summaries and payment data in that fixed order. As side effects, _buildinvoicexml raises
 * UltimoNumero in TabImpostazioni and sets mostCurrent._inviofatture.xmlFileName. Free text passes
 * through _escapexmltext before it is inserted. The global DateTime format is switched between
 * dd/MM/yyyy for reading stored dates and yyyy-MM-dd for writing them, and a full build leaves it
 * at yyyy-MM-dd.
 */
package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;


/**
 * Code module: all of its work is done by static methods, and they reach the other modules through
 * the single mostCurrent instance.
 */
public class generafattura {
	/**
	 * The only instance of this module; the static methods read its _funz and _inviofatture fields
	 * to call text helpers and to store the output file name.
	 */
	private static generafattura mostCurrent = new generafattura();
	public static Object getObject() {
		// Always throws, because a code module has no object to hand out; callers must use the
		// static methods directly.
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Links to the app's other modules, held on mostCurrent; of these, this file uses only _funz
	 * (string checks and final text processing) and _inviofatture (the output file name).
	 */
	public Common __c = null;
public main _main = null;
public inviofatture _inviofatture = null;
public starter _starter = null;
public creazionepdffattura _creazionepdffattura = null;
public importa _importa = null;
public funz _funz = null;
public database _database = null;
public dbutils _dbutils = null;
public gestioneclientenuovo _gestioneclientenuovo = null;
public gestioneclienti _gestioneclienti = null;
public gestioneimpostazioni _gestioneimpostazioni = null;
public statemanager _statemanager = null;
/**
 * Builds the full FatturaElettronica XML for document _iddoc and returns it. It returns "" when
 * TabImpostazioni, Azienda or the document's customer has no row; in that case it shows a toast. A
 * non-empty _xmlfilename names the file, otherwise a name is derived from the company data. Each
 * call that gets past the settings check uses up one progressive number, even if the company check
 * fails later.
 */
public static String  _buildinvoicexml(final anywheresoftware.b4a.BA _ba,int _iddoc,String _xmlfilename) throws Exception{
String _stringxml = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstesttestata = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstdocrighe = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstriepilogodoc = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstanagraficaazienda = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstanagraficaclienti = null;
String _querydocsql = "";
String _queryrighedocsql = "";
String _queryriepilogodocsql = "";
String _queryanagraficaclientisql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstimpostazioni = null;
int _id = 0;
int _ultimonumero = 0;
String _longnumeroprogressivoxml = "";
String _piva = "";
String _cod_country = "";
String _pec_destinatario = "";
String _codicedestinatario = "";
String _formato_trasmissione = "";
String _esigibilitaiva = "";
String _denominazioneceduta = "";
String _denominazionecliente = "";
int _modalitacassa = 0;
long _datafattura = 0L;
String _datafatturaconv = "";
double _importocassa = 0;
double _importoivacassa = 0;
double _aliquotaritenuta = 0;
double _imponibilecassa = 0;
String _codiceivacassa = "";
long _datacontrdate = 0L;
String _datacontr = "";
boolean _altridatiaggiuntiviinserito = false;
int _riga = 0;
double _totaleimponibileriepilogatori = 0;
String _modalitapagamentotxt = "";
long _scaddate = 0L;
_stringxml = "";
// Every cursor gets an object before any query, so each early-return path can call Close on the
// cursors it opened without checking for null.
_rstesttestata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rstdocrighe = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rstriepilogodoc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rstanagraficaazienda = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rstanagraficaclienti = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_querydocsql = "";
_queryrighedocsql = "";
_queryriepilogodocsql = "";
_queryanagraficaclientisql = "";
_rstimpostazioni = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_id = 0;
_ultimonumero = 0;
_longnumeroprogressivoxml = "";
_piva = "";
_cod_country = "";
_pec_destinatario = "";
_codicedestinatario = "";
_formato_trasmissione = "";
// All settings rows are read, but only the first one is used, both for the last progressive number
// and for the id that the UPDATE targets.
_rstimpostazioni.setObject((android.database.Cursor)(main._database.ExecQuery("select * from TabImpostazioni")));
if (_rstimpostazioni.getRowCount()>0) { 
_rstimpostazioni.setPosition((int) (0));
// The value goes through funz._checkstring as text and is then parsed back, so the stored number must
// read as a number after formatting, or parseDouble throws.
_ultimonumero = (int)(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstimpostazioni.GetInt("UltimoNumero")))));
// The row id limits the UPDATE below to this one settings row, even if the table holds more rows.
_id = _rstimpostazioni.GetInt("id");
// progressive send number: last number + 1, zero-padded to 6 digits
_longnumeroprogressivoxml = "000000"+BA.NumberToString((_ultimonumero+1));
// Keeps the last 6 characters of the padded string: UltimoNumero 41 gives "000000"+"42" =
// "00000042", cut to "000042"; a value of 1234567 would be cut to "234567".
_longnumeroprogressivoxml = _longnumeroprogressivoxml.substring((int) (_longnumeroprogressivoxml.length()-6));
// The new number is stored at once, built into the SQL as text, so two calls in a row give
// consecutive ProgressivoInvio values such as 000042 and then 000043, whether or not the first
// call finished.
main._database.ExecNonQuery("UPDATE TabImpostazioni SET UltimoNumero="+BA.NumberToString((_ultimonumero+1))+" WHERE id="+BA.NumberToString(_id));
_rstimpostazioni.Close();
}else {
// With no settings row, nothing is incremented and no file name is set; the caller gets "" and
// only the toast explains why.
_rstimpostazioni.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Impostare la mail di invio e il numero progressivo di trasmissione XML"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_rstanagraficaazienda = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rstanagraficaazienda.setObject((android.database.Cursor)(main._database.ExecQuery("select * from Azienda")));
if (_rstanagraficaazienda.getRowCount()>0) { 
_rstanagraficaazienda.setPosition((int) (0));
_cod_country = mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("codnazione"));
_piva = mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("piva"));
// A company VAT number that is not 11 characters long only causes a warning; the value is still
// written in IdFiscaleIVA and in the default file name.
if ((_piva.length()!=11)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("La partita iva del committente non è corretta"),anywheresoftware.b4a.keywords.Common.False);};
// A name that already contains ".xml" anywhere is used as given; any other name gets ".xml"
// appended, so "IT123" becomes "IT123.xml".
if (((_xmlfilename).equals("") == false)) { 
if (_xmlfilename.contains(".xml")) { 
// The name is stored on the inviofatture module, not returned; the returned string holds only the
// XML content.
mostCurrent._inviofatture.xmlFileName = _xmlfilename;
 }else {
mostCurrent._inviofatture.xmlFileName = _xmlfilename+".xml";
 };
 }else {
// default file name: country code + VAT number + "_" + last 5 digits of the progressive
mostCurrent._inviofatture.xmlFileName = _cod_country+_piva+"_"+_longnumeroprogressivoxml.substring((int) (_longnumeroprogressivoxml.length()-5))+".xml";
 };
_querydocsql = "Select * from docteste where id="+BA.NumberToString(_iddoc);
_rstesttestata.setObject((android.database.Cursor)(main._database.ExecQuery(_querydocsql)));
// The header row is positioned only when docteste has a row for _iddoc; every later header field
// (IdCliente, Data, TotDoc and so on) is read from that row.
if (_rstesttestata.getRowCount()>0) { 
_rstesttestata.setPosition((int) (0));
 };
// The inner join with TabCodiciIVA leaves out any line whose AliquotaIVA code has no row there, so
// such lines appear neither in DettaglioLinee nor in the summary.
_queryrighedocsql = "Select docRighe.*,TabCodiciIVA.Aliquota,TabCodiciIVA.TipoEsenzione from docRighe inner join TabCodiciIVA on docRighe.AliquotaIVA=TabCodiciIVA.Codice where idtesta="+BA.NumberToString(_iddoc);
_rstdocrighe.setObject((android.database.Cursor)(main._database.ExecQuery(_queryrighedocsql)));
// Gives one row per distinct combination of rate, exemption type and VAT code, with the summed
// PrezzoTotale as Imponibile and the summed IVA as TotIVA; each row becomes one DatiRiepilogo
// block.
_queryriepilogodocsql = "Select sum(docRighe.PrezzoTotale) as Imponibile, sum (docRighe.IVA) as TotIVA,TabCodiciIVA.Aliquota,docRighe.AliquotaIVA,TabCodiciIVA.TipoEsenzione  from docRighe  inner join TabCodiciIVA on docRighe.AliquotaIVA=TabCodiciIVA.Codice where idtesta="+BA.NumberToString(_iddoc)+" group by TabCodiciIVA.Aliquota,TabCodiciIVA.TipoEsenzione,docRighe.AliquotaIVA";
_rstriepilogodoc.setObject((android.database.Cursor)(main._database.ExecQuery(_queryriepilogodocsql)));
_queryanagraficaclientisql = "Select * from Clienti where id="+BA.NumberToString(_rstesttestata.GetInt("IdCliente"));
_rstanagraficaclienti.setObject((android.database.Cursor)(main._database.ExecQuery(_queryanagraficaclientisql)));
// With no customer row (a deleted customer) there is no recipient to write: a toast says so and
// nothing is generated.
if (_rstanagraficaclienti.getRowCount()>0) { 
_rstanagraficaclienti.setPosition((int) (0));
// Upper-cased so that a stored "s" or "d" matches the "S" and "D" checks in the summary and
// payment sections.
_esigibilitaiva = mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("EsigibilitaIVA")).toUpperCase();
_formato_trasmissione = mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("FormatoTrasmissione"));
// An empty format only warns here; the empty value is still written into the versione attribute
// and FormatoTrasmissione, while "0" is replaced with FPR12 below.
if (((_formato_trasmissione).equals(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Formato del documento non impostato sull'anagrafica cliente"),anywheresoftware.b4a.keywords.Common.False);
 };
_pec_destinatario = mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("pec"));
_codicedestinatario = mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("codice"));
// A customer with neither a PEC address nor a recipient code gets CodiceDestinatario "0000000" and
// no PECDestinatario element.
if (((_pec_destinatario).equals("") && (_codicedestinatario).equals(""))) { 
_codicedestinatario = "0000000";
 };
 }else {
_pec_destinatario = "";
_esigibilitaiva = "";
_formato_trasmissione = "FPR12";
_codicedestinatario = "";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Il cliente del documento non esiste più"),anywheresoftware.b4a.keywords.Common.False);
// On this path, every cursor still open is closed before returning; the settings cursor was closed
// earlier, and the progressive number stays used.
_rstanagraficaclienti.Close();
_rstriepilogodoc.Close();
_rstdocrighe.Close();
_rstesttestata.Close();
_rstanagraficaazienda.Close();
return "";
 };
// A stored format of "0" is written as FPR12, both in the versione attribute and in
// FormatoTrasmissione.
if ((_formato_trasmissione).equals("0")) { 
_formato_trasmissione = "FPR12";
 };
_stringxml = _stringxml+"<?xml version=\"1.0\" encoding=\"UTF-8\" ?> "+anywheresoftware.b4a.keywords.Common.CRLF;
// The versione attribute takes the same value as FormatoTrasmissione, for example FPR12.
_stringxml = _stringxml+"<p:FatturaElettronica versione=\""+_formato_trasmissione+"\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\" xmlns:p=\"http://ivaservizi.agenziaentrate.gov.it/docs/xsd/fatture/v1.2\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://ivaservizi.agenziaentrate.gov.it/docs/xsd/fatture/v1.2 http://www.fatturapa.gov.it/export/fatturazione/sdi/fatturapa/v1.2/Schema_del_file_xml_FatturaPA_versione_1.2.xsd\">\n";
_stringxml = _stringxml+"<FatturaElettronicaHeader>\n";
_stringxml = _stringxml+"<DatiTrasmissione>\n";
_stringxml = _stringxml+"<IdTrasmittente>\n";
_stringxml = _stringxml+"  <IdPaese>"+_cod_country+"</IdPaese>\n";
anywheresoftware.b4a.keywords.Common.LogImpl("615073400","Tipo persona Fisica:"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("TipoRitenuta").toUpperCase()),0);
// For a company whose TipoRitenuta is RT01, IdCodice is the tax code whenever it is non-empty; for
// any other type, the tax code is used only when it is exactly 16 characters. In both cases the
// VAT number is the fallback.
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("TipoRitenuta").toUpperCase()).equals("RT01"))) { 
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("cf").toUpperCase()).equals("") == false)) { 
_stringxml = _stringxml+"  <IdCodice>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("cf").toUpperCase())+"</IdCodice>\n";
 }else {
_stringxml = _stringxml+"  <IdCodice>"+_piva+"</IdCodice>\n";
 };
 }else {
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("cf")).length()==16)) { 
_stringxml = _stringxml+"  <IdCodice>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("cf").toUpperCase())+"</IdCodice>\n";
 }else {
_stringxml = _stringxml+"  <IdCodice>"+_piva+"</IdCodice>\n";
 };
 };
_stringxml = _stringxml+"</IdTrasmittente>\n";
_stringxml = _stringxml+"  <ProgressivoInvio>"+_longnumeroprogressivoxml+"</ProgressivoInvio>\n";
_stringxml = _stringxml+"  <FormatoTrasmissione>"+_formato_trasmissione+"</FormatoTrasmissione>\n";
// Both recipient elements are written when both values are present; an explicit code is
// upper-cased, a PEC address is written as stored.
if (((_codicedestinatario).equals("") == false)) { 
_stringxml = _stringxml+"  <CodiceDestinatario>"+_codicedestinatario.toUpperCase()+"</CodiceDestinatario>\n";
 };
if (((_pec_destinatario).equals("") == false)) { 
_stringxml = _stringxml+"  <PECDestinatario>"+_pec_destinatario+"</PECDestinatario>\n";
 };
_stringxml = _stringxml+"</DatiTrasmissione>\n";
_stringxml = _stringxml+"<CedentePrestatore>\n";
_stringxml = _stringxml+"<DatiAnagrafici>\n";
_stringxml = _stringxml+"  <IdFiscaleIVA>\n";
_stringxml = _stringxml+"    <IdPaese>"+_cod_country+"</IdPaese>\n";
_stringxml = _stringxml+"    <IdCodice>"+_piva+"</IdCodice>\n";
_stringxml = _stringxml+"  </IdFiscaleIVA>\n";
// CodiceFiscale for the seller is optional and written only when the company has a tax code.
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("cf").toUpperCase()).equals("") == false)) { 
_stringxml = _stringxml+"  <CodiceFiscale>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("cf").toUpperCase())+"</CodiceFiscale>\n";
 };
_stringxml = _stringxml+"  <Anagrafica>\n";
_denominazioneceduta = "";
_denominazioneceduta = _escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("denom").toUpperCase()));
// The cut to 80 characters happens after escaping, so replacements that add characters, such as
// "è" becoming "e'", count toward the limit.
if ((_denominazioneceduta.length()>80)) { 
_denominazioneceduta = _denominazioneceduta.substring((int) (0),(int) (80));};
_stringxml = _stringxml+"   <Denominazione>"+_denominazioneceduta+"</Denominazione> \n";
_stringxml = _stringxml+"  </Anagrafica>\n";
_stringxml = _stringxml+"  <RegimeFiscale>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("RegimeFiscale"))+"</RegimeFiscale>\n";
_stringxml = _stringxml+"</DatiAnagrafici>\n";
_stringxml = _stringxml+"<Sede>\n";
_stringxml = _stringxml+"  <Indirizzo>"+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("indirizzo").toUpperCase()))+"</Indirizzo>\n";
_stringxml = _stringxml+"  <CAP>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("cap"))+"</CAP>\n";
_stringxml = _stringxml+"  <Comune>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("comune").toUpperCase())+"</Comune>\n";
_stringxml = _stringxml+"  <Provincia>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("prov").toUpperCase())+"</Provincia> \n";
_stringxml = _stringxml+"  <Nazione>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("codnazioneDomicilio"))+"</Nazione>\n";
_stringxml = _stringxml+"</Sede>\n";
_stringxml = _stringxml+"</CedentePrestatore>\n";
_stringxml = _stringxml+"<CessionarioCommittente>\n";
_stringxml = _stringxml+"<DatiAnagrafici>\n";
// IdFiscaleIVA for the customer is written only when the customer has a VAT number, using the
// customer's own country code.
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("piva")).equals("") == false)) { 
_stringxml = _stringxml+"  <IdFiscaleIVA>\n";
_stringxml = _stringxml+"    <IdPaese>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("codnazione"))+"</IdPaese>\n";
_stringxml = _stringxml+"    <IdCodice>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("piva"))+"</IdCodice>\n";
_stringxml = _stringxml+"  </IdFiscaleIVA>\n";
 };
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("cf")).equals("") == false)) { 
// an Italian tax code must be 16 characters (person) or 11 (company)
if ((_rstanagraficaclienti.GetString("cf").trim().length()!=16 && _rstanagraficaclienti.GetString("cf").trim().length()!=11)) { 
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("codnazione")).equals("IT"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Attenzione il codice fiscale inserito per il cliente "+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("denom").toUpperCase()))+" "+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("nome").toUpperCase()))+" "+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("cognome").toUpperCase()))+"\nNON è Corretto.\nQuesto genererà uno scarto della fattura. Correggere l'anagrafica del cliente e rigenerare xml."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
_stringxml = _stringxml+"  <CodiceFiscale>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("cf").trim().toUpperCase())+"</CodiceFiscale>\n";
 };
_stringxml = _stringxml+"  <Anagrafica>\n";
// a natural person with a 16-character tax code and a first name gets no Denominazione
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("denom").toUpperCase()).equals("") == false && (mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("cf")).length()!=16 || mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("nome").toUpperCase()).equals("")))) { 
_denominazionecliente = "";
_denominazionecliente = _escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("denom").toUpperCase()));
if ((_denominazionecliente.length()>80)) { 
_denominazionecliente = _denominazionecliente.substring((int) (0),(int) (80));};
_stringxml = _stringxml+"  <Denominazione>"+_denominazionecliente+"</Denominazione>\n";
 };
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("nome").toUpperCase()).equals("") == false)) { 
_stringxml = _stringxml+"  <Nome>"+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("nome").toUpperCase()))+"</Nome>\n";
 };
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("cognome").toUpperCase()).equals("") == false)) { 
_stringxml = _stringxml+"  <Cognome>"+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("cognome").toUpperCase()))+"</Cognome>\n";
 };
_stringxml = _stringxml+"  </Anagrafica>\n";
_stringxml = _stringxml+"</DatiAnagrafici>\n";
_stringxml = _stringxml+"<Sede>\n";
_stringxml = _stringxml+"  <Indirizzo>"+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("indirizzo").toUpperCase()))+"</Indirizzo>\n";
_stringxml = _stringxml+"  <CAP>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("cap").toUpperCase())+"</CAP>\n";
_stringxml = _stringxml+"  <Comune>"+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("comune").toUpperCase()))+"</Comune>\n";
// Provincia is optional for the customer, while the company's Provincia above is always written,
// even if empty.
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("prov").toUpperCase()).equals("") == false)) { 
_stringxml = _stringxml+"  <Provincia>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("prov").toUpperCase())+"</Provincia>\n";
 };
_stringxml = _stringxml+"  <Nazione>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("codnazioneDomicilio").toUpperCase())+"</Nazione>\n";
_stringxml = _stringxml+"</Sede>\n";
_stringxml = _stringxml+"</CessionarioCommittente>\n";
_stringxml = _stringxml+"</FatturaElettronicaHeader>\n";
_stringxml = _stringxml+"<FatturaElettronicaBody>\n";
_stringxml = _stringxml+"<DatiGenerali>\n";
_stringxml = _stringxml+"<DatiGeneraliDocumento>\n";
// Mode 1 is the plain case: only the stamp duty is added to the general data.
_modalitacassa = (int) (1);
// documents with a social security fund or a withholding tax are exported in mode 6
if (_rstesttestata.GetDouble("PercentualeCassa")>0.1 || _rstesttestata.GetDouble("Ritenuta")>0.1) { 
_modalitacassa = (int) (6);
anywheresoftware.b4a.keywords.Common.LogImpl("615073544","Export modalita ritenuta",0);
 };
_stringxml = _stringxml+"  <TipoDocumento>"+mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("TipologiaDocumento").toUpperCase())+"</TipoDocumento>\n";
_stringxml = _stringxml+"  <Divisa>"+mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("Divisa").toUpperCase())+"</Divisa> \n";
// DateTime's format is global, so it is set to the storage format before parsing and switched to
// the output format right after.
DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.LogImpl("615073551",_rstesttestata.GetString("Data"),0);
// The header date has no try/catch, unlike the contract and due dates, so a Data value that does
// not match dd/MM/yyyy ends the build with an exception.
_datafattura = DateTime.DateParse(_rstesttestata.GetString("Data"));
DateTime.setDateFormat("yyyy-MM-dd");
_datafatturaconv = DateTime.Date(_datafattura);
_stringxml = _stringxml+"  <Data>"+_datafatturaconv+"</Data>\n";
// The document number is NumeroDocumento followed directly by Sezionale, so "12" and "A" give
// "12A".
_stringxml = _stringxml+"  <Numero>"+mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("NumeroDocumento").toUpperCase())+mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("Sezionale").toUpperCase())+"</Numero> \n";
// Both fund amounts start at 0, so the summary adds nothing unless the DatiCassaPrevidenziale
// block below sets them.
_importocassa = 0;
_importoivacassa = 0;
// Mode 6 writes the withholding, stamp duty and fund blocks; mode 1 writes only the stamp duty
// block.
if (_modalitacassa==6) { 
// Mode 6 may come from the fund percentage alone, so DatiRitenuta is written only when a
// withholding amount is actually present.
if ((_rstesttestata.GetDouble("Ritenuta")>0)) { 
_stringxml = _stringxml+"  <DatiRitenuta>\n";
_stringxml = _stringxml+"      <TipoRitenuta>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("TipoRitenuta").toUpperCase())+"</TipoRitenuta>\n";
// NumberFormat2 with 1, 2, 2 and False gives at least one integer digit, exactly two decimals and
// no grouping, so 1234.5 becomes "1234.50".
_stringxml = _stringxml+"      <ImportoRitenuta>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("Ritenuta"))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</ImportoRitenuta>\n";
_aliquotaritenuta = _rstanagraficaazienda.GetDouble("PercentualeRitenuta");
// A company withholding rate of 0 is written as 20.00.
if ((_aliquotaritenuta==0)) { 
_aliquotaritenuta = 20;};
_stringxml = _stringxml+"      <AliquotaRitenuta>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_aliquotaritenuta,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</AliquotaRitenuta>\n";
_stringxml = _stringxml+"      <CausalePagamento>"+mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("TipoRitenuta").toUpperCase())+"</CausalePagamento>\n";
_stringxml = _stringxml+"  </DatiRitenuta>\n";
 };
// When Bollo is 1, a fixed ImportoBollo of 2.00 is written; the same block is repeated in the mode
// 1 branch.
if ((_rstesttestata.GetInt("Bollo")==1)) { 
_stringxml = _stringxml+"  <DatiBollo>\n";
_stringxml = _stringxml+"     <BolloVirtuale>SI</BolloVirtuale>\n";
_stringxml = _stringxml+"     <ImportoBollo>2.00</ImportoBollo>\n";
_stringxml = _stringxml+"  </DatiBollo>\n";
 };
// TC07 (ENASARCO) is reported per line in AltriDatiGestionali instead of DatiCassaPrevidenziale
if (((mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("TipoCassa").toUpperCase())).equals("TC07") == false && (mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("TipoCassa").toUpperCase())).equals("") == false)) { 
_stringxml = _stringxml+"  <DatiCassaPrevidenziale>\n";
_stringxml = _stringxml+"      <TipoCassa>"+mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("TipoCassa").toUpperCase())+"</TipoCassa>\n";
_stringxml = _stringxml+"      <AlCassa>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstesttestata.GetDouble("PercentualeCassa")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</AlCassa>\n";
_stringxml = _stringxml+"      <ImportoContributoCassa>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstesttestata.GetDouble("Cassa")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</ImportoContributoCassa>\n";
// _importocassa is added later to the summary row of the fund's VAT code in mode 6. For TC07 or
// an empty TipoCassa it stays 0.
_importocassa = Double.parseDouble(_rstesttestata.GetString("Cassa"));
// The fund's taxable base is found from the contribution and its percentage: a Cassa of 40 at 4%
// gives 40*100/4 = 1000. It is computed before the check and written only when the percentage is
// above 0.
_imponibilecassa = ((_rstesttestata.GetDouble("Cassa"))*(100))/((_rstesttestata.GetDouble("PercentualeCassa")));
if (((_rstesttestata.GetDouble("PercentualeCassa")))>0) { 
_stringxml = _stringxml+"      <ImponibileCassa>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_imponibilecassa,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</ImponibileCassa>\n";
 };
// The fund's VAT rate and code come from the first line row in cursor order; _codiceivacassa later
// decides which summary row receives the fund amounts.
if ((_rstdocrighe.getRowCount()>0)) { 
_rstdocrighe.setPosition((int) (0));
_stringxml = _stringxml+"      <AliquotaIVA>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstdocrighe.GetDouble("Aliquota")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</AliquotaIVA>\n";
// Natura is added only when the rate formats as "0" and the exemption type is neither empty nor
// "Imponibile".
if ((mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstdocrighe.GetDouble("Aliquota"))).equals(BA.NumberToString(0)) && (mostCurrent._funz._checkstring(_ba,_rstdocrighe.GetString("TipoEsenzione"))).equals("") == false && (mostCurrent._funz._checkstring(_ba,_rstdocrighe.GetString("TipoEsenzione"))).equals("Imponibile") == false)) { 
_stringxml = _stringxml+"  <Natura>"+mostCurrent._funz._checkstring(_ba,_rstdocrighe.GetString("TipoEsenzione").toUpperCase())+"</Natura>\n";
 };
// This is the fund's VAT at that rate. For example, 22% of a Cassa of 40 gives 8.80, which is
// added to the Imposta of the summary row of that VAT code in mode 6.
_codiceivacassa = _rstdocrighe.GetString("AliquotaIVA");
_importoivacassa = ((Double.parseDouble(_rstdocrighe.GetString("Aliquota"))*Double.parseDouble(_rstesttestata.GetString("Cassa")))/100);
 }else {
// With no lines, the fund is written with a fixed 22.00 rate and adds no VAT to any summary row.
_stringxml = _stringxml+"      <AliquotaIVA>22.00</AliquotaIVA>\n";
_importoivacassa = 0;
 };
_stringxml = _stringxml+"  </DatiCassaPrevidenziale>\n";
 };
 }else {
if ((_rstesttestata.GetInt("Bollo")==1)) { 
_stringxml = _stringxml+"  <DatiBollo>\n";
_stringxml = _stringxml+"     <BolloVirtuale>SI</BolloVirtuale>\n";
_stringxml = _stringxml+"     <ImportoBollo>2.00</ImportoBollo>\n";
_stringxml = _stringxml+"  </DatiBollo>\n";
 };
 };
// The document total is the stored TotDoc, formatted and not recomputed from the lines.
_stringxml = _stringxml+"  <ImportoTotaleDocumento>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("TotDoc"))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</ImportoTotaleDocumento>\n";
// The check uses the escaped text, so a Causale left empty after escaping is not written.
if ((_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("Causale").toUpperCase())).equals("") == false)) { 
_stringxml = _stringxml+"  <Causale>"+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("Causale").toUpperCase()))+"</Causale> \n";
 };
_stringxml = _stringxml+"</DatiGeneraliDocumento>\n";
// DatiOrdineAcquisto is written only when the customer has a CIG; IdDocumento is the contract
// number when one is set, otherwise the CIG itself.
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("CIG")).equals("") == false)) { 
_stringxml = _stringxml+"<DatiOrdineAcquisto>\n";
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("NumeroContratto")).equals("") == false)) { 
_stringxml = _stringxml+"  <IdDocumento>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("NumeroContratto")).toUpperCase()+"</IdDocumento>\n";
 }else {
_stringxml = _stringxml+"  <IdDocumento>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("CIG")).toUpperCase()+"</IdDocumento>\n";
 };
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("dataContratto")).equals("") == false)) { 
DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.LogImpl("615073648","dataContratto:"+_rstanagraficaclienti.GetString("dataContratto"),0);
try {
// The contract date is stored as dd/MM/yyyy; if parsing fails, the catch below records the
// exception and uses the current time.
_datacontrdate = DateTime.DateParse(_rstanagraficaclienti.GetString("dataContratto"));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// unparsable contract date: fall back to today
_datacontrdate = DateTime.getNow();
anywheresoftware.b4a.keywords.Common.LogImpl("615073653",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
DateTime.setDateFormat("yyyy-MM-dd");
_datacontr = DateTime.Date(_datacontrdate);
_stringxml = _stringxml+"  <Data>"+_datacontr+"</Data>\n";
 };
_stringxml = _stringxml+"  <CodiceCIG>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaclienti.GetString("CIG")).toUpperCase()+"</CodiceCIG>\n";
_stringxml = _stringxml+"</DatiOrdineAcquisto>\n";
 };
_stringxml = _stringxml+"</DatiGenerali>\n";
_stringxml = _stringxml+"<DatiBeniServizi>\n";
_altridatiaggiuntiviinserito = anywheresoftware.b4a.keywords.Common.False;
// Each line row becomes one DettaglioLinee block, in cursor order.
if (_rstdocrighe.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) ((_rstdocrighe.getRowCount()-1));
for (_riga = (int) (0) ; (step > 0 && _riga <= limit) || (step < 0 && _riga >= limit); _riga = ((int)(0 + _riga + step))) {
_rstdocrighe.setPosition(_riga);
_stringxml = _stringxml+"<DettaglioLinee>\n";
// NumeroLinea is 1-based: the cursor position plus one.
_stringxml = _stringxml+"  <NumeroLinea>"+BA.NumberToString((_riga+1))+"</NumeroLinea>\n";
_stringxml = _stringxml+"  <Descrizione>"+_escapexmltext(_ba,mostCurrent._funz._checkstring(_ba,_rstdocrighe.GetString("Descrizione").toUpperCase()))+"</Descrizione>\n";
_stringxml = _stringxml+"  <Quantita>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstdocrighe.GetDouble("Quantita")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</Quantita>"+anywheresoftware.b4a.keywords.Common.CRLF;
// The unit price uses main._tempcountc as its maximum number of decimals; every other amount
// here uses exactly 2.
_stringxml = _stringxml+"  <PrezzoUnitario>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstdocrighe.GetDouble("PrezzoUnitario")))),(int) (1),main._tempcountc,(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</PrezzoUnitario>"+anywheresoftware.b4a.keywords.Common.CRLF;
// PrezzoTotale is recomputed as unit price times quantity (3 × 12.5 gives 37.50), while the
// summary rows sum the stored PrezzoTotale column.
_stringxml = _stringxml+"  <PrezzoTotale>"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_rstdocrighe.GetDouble("PrezzoUnitario"))*(Double.parseDouble(_rstdocrighe.GetString("Quantita"))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</PrezzoTotale>"+anywheresoftware.b4a.keywords.Common.CRLF;
_stringxml = _stringxml+"  <AliquotaIVA>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,_rstdocrighe.GetString("Aliquota"))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</AliquotaIVA>"+anywheresoftware.b4a.keywords.Common.CRLF;
// The line's Natura uses the exemption type alone, with no zero-rate check, unlike the fund block
// above.
if ((mostCurrent._funz._checkstring(_ba,_rstdocrighe.GetString("TipoEsenzione")).equals("") == false && (mostCurrent._funz._checkstring(_ba,_rstdocrighe.GetString("TipoEsenzione"))).equals("Imponibile") == false)) { 
_stringxml = _stringxml+"  <Natura>"+mostCurrent._funz._checkstring(_ba,_rstdocrighe.GetString("TipoEsenzione").toUpperCase())+"</Natura>\n";
 };
// the ENASARCO contribution is attached to the first line only
if (((mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("TipoCassa").toUpperCase())).equals("TC07") && _altridatiaggiuntiviinserito==anywheresoftware.b4a.keywords.Common.False)) { 
_stringxml = _stringxml+"  <AltriDatiGestionali>"+anywheresoftware.b4a.keywords.Common.CRLF;
_stringxml = _stringxml+"    <TipoDato>CASSA PREV</TipoDato>"+anywheresoftware.b4a.keywords.Common.CRLF;
_stringxml = _stringxml+"    <RiferimentoTesto>TC07 - ENASARCO("+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstesttestata.GetDouble("PercentualeCassa")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"%)</RiferimentoTesto>"+anywheresoftware.b4a.keywords.Common.CRLF;
_stringxml = _stringxml+"    <RiferimentoNumero>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstesttestata.GetDouble("Cassa")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</RiferimentoNumero>"+anywheresoftware.b4a.keywords.Common.CRLF;
_stringxml = _stringxml+"  </AltriDatiGestionali>\n";
// Setting the flag stops the block from being written again for the following lines.
_altridatiaggiuntiviinserito = anywheresoftware.b4a.keywords.Common.True;
 };
_stringxml = _stringxml+"</DettaglioLinee>\n";
 }
};
 };
// This running total of the summary amounts is used only as the payment amount for split payment.
_totaleimponibileriepilogatori = 0;
if (_rstriepilogodoc.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) ((_rstriepilogodoc.getRowCount()-1));
for (_riga = (int) (0) ; (step > 0 && _riga <= limit) || (step < 0 && _riga >= limit); _riga = ((int)(0 + _riga + step))) {
_rstriepilogodoc.setPosition(_riga);
_stringxml = _stringxml+"<DatiRiepilogo>\n";
_stringxml = _stringxml+"\t<AliquotaIVA>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,_rstriepilogodoc.GetString("Aliquota"))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</AliquotaIVA>"+anywheresoftware.b4a.keywords.Common.CRLF;
if ((mostCurrent._funz._checkstring(_ba,_rstriepilogodoc.GetString("TipoEsenzione")).equals("") == false && (mostCurrent._funz._checkstring(_ba,_rstriepilogodoc.GetString("TipoEsenzione"))).equals("Imponibile") == false)) { 
_stringxml = _stringxml+"  <Natura>"+mostCurrent._funz._checkstring(_ba,_rstriepilogodoc.GetString("TipoEsenzione").toUpperCase())+"</Natura>\n";
 };
// The fund amounts go only to the summary row whose VAT code matches the fund's code. In mode 1,
// or when no fund block was written, _importocassa and _importoivacassa are 0.
if ((_modalitacassa==6) && _codiceivacassa.equals(_rstriepilogodoc.GetString("AliquotaIVA"))) { 
// the fund contribution and its VAT are added to the summary row of the fund's VAT code
_stringxml = _stringxml+"\t<ImponibileImporto>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstriepilogodoc.GetDouble("Imponibile"))))+_importocassa,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</ImponibileImporto>"+anywheresoftware.b4a.keywords.Common.CRLF;
// The fund is added once. For example, rate groups of 500 (22%, the fund's) and 300 with a Cassa
// of 40 give 540 + 300 = 840.
_totaleimponibileriepilogatori = _totaleimponibileriepilogatori+(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstriepilogodoc.GetDouble("Imponibile")))))+_importocassa;
// Continuing the example: a TotIVA of 110 on that row plus a fund VAT of 8.80 gives an Imposta of
// 118.80.
_stringxml = _stringxml+"   <Imposta>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstriepilogodoc.GetDouble("TotIVA"))))+_importoivacassa,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</Imposta>"+anywheresoftware.b4a.keywords.Common.CRLF;
 }else {
_stringxml = _stringxml+"\t<ImponibileImporto>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstriepilogodoc.GetDouble("Imponibile")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</ImponibileImporto>"+anywheresoftware.b4a.keywords.Common.CRLF;
_totaleimponibileriepilogatori = _totaleimponibileriepilogatori+(_rstriepilogodoc.GetDouble("Imponibile"));
_stringxml = _stringxml+"   <Imposta>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstriepilogodoc.GetDouble("TotIVA")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</Imposta>"+anywheresoftware.b4a.keywords.Common.CRLF;
 };
// "S" and "D" are written as they are; any other value, including empty, gives I.
if (((_esigibilitaiva).equals("") == false && (_esigibilitaiva).equals("S"))) { 
_stringxml = _stringxml+"   <EsigibilitaIVA>S</EsigibilitaIVA>\n";
 }else if((_esigibilitaiva).equals("D")) { 
_stringxml = _stringxml+"   <EsigibilitaIVA>D</EsigibilitaIVA>\n";
 }else {
_stringxml = _stringxml+"   <EsigibilitaIVA>I</EsigibilitaIVA>\n";
 };
_stringxml = _stringxml+"</DatiRiepilogo>\n";
 }
};
 }else {
_totaleimponibileriepilogatori = 0;
 };
// Both line cursors are closed once the body is written; the header and customer cursors are closed at the end.
_rstriepilogodoc.Close();
_rstdocrighe.Close();
_stringxml = _stringxml+"</DatiBeniServizi>\n";
_stringxml = _stringxml+"<DatiPagamento>\n";
_stringxml = _stringxml+"  <CondizioniPagamento>"+mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("CondizioniPagamento").toUpperCase())+"</CondizioniPagamento>\n";
_stringxml = _stringxml+"  <DettaglioPagamento>\n";
_modalitapagamentotxt = mostCurrent._funz._checkstring(_ba,_rstesttestata.GetString("ModalitaPagamento").toUpperCase());
// An empty payment method is written as MP01.
if ((_modalitapagamentotxt.equals(""))) { 
_modalitapagamentotxt = "MP01";};
_stringxml = _stringxml+"  <ModalitaPagamento>"+_modalitapagamentotxt+"</ModalitaPagamento>\n";
DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.LogImpl("615073771","scadPag:"+_rstesttestata.GetString("DataScadenzaPagamento"),0);
try {
_scaddate = DateTime.DateParse(_rstesttestata.GetString("DataScadenzaPagamento"));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// unparsable due date: fall back to today
_scaddate = DateTime.getNow();
anywheresoftware.b4a.keywords.Common.LogImpl("615073776",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
DateTime.setDateFormat("yyyy-MM-dd");
// The parsed due date (or today, on parse failure) fills both the payment-terms reference date and
// the due date.
_stringxml = _stringxml+"  <DataRiferimentoTerminiPagamento>"+DateTime.Date(_scaddate)+"</DataRiferimentoTerminiPagamento>\n";
_stringxml = _stringxml+"  <DataScadenzaPagamento>"+DateTime.Date(_scaddate)+"</DataScadenzaPagamento>\n";
// with split payment ("S") only the taxable amount is paid
if ((_esigibilitaiva.equals("") == false && (_esigibilitaiva).equals("S"))) { 
_stringxml = _stringxml+"  <ImportoPagamento>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totaleimponibileriepilogatori,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</ImportoPagamento>\n";
 }else {
// Outside split payment, the payment amount is the stored ImportoPagamento of the header.
_stringxml = _stringxml+"  <ImportoPagamento>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._funz._checkstring(_ba,BA.NumberToString(_rstesttestata.GetDouble("ImportoPagamento")))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</ImportoPagamento>\n";
 };
if ((mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("IBAN")).equals("") == false)) { 
// The IBAN is trimmed, upper-cased and stripped of all spaces, so "ab 12 cd" becomes "AB12CD".
_stringxml = _stringxml+"<IBAN>"+mostCurrent._funz._checkstring(_ba,_rstanagraficaazienda.GetString("IBAN")).trim().toUpperCase().replace(" ","")+"</IBAN>\n";
 };
_stringxml = _stringxml+"  </DettaglioPagamento>\n";
_stringxml = _stringxml+"</DatiPagamento>\n";
_stringxml = _stringxml+"</FatturaElettronicaBody>\n";
_stringxml = _stringxml+"</p:FatturaElettronica>\n";
_rstanagraficaazienda.Close();
_rstesttestata.Close();
_rstanagraficaclienti.Close();
 }else {
// With no company row, the progressive number has already been used, but no file name is set and
// "" is returned.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Impostare l'anagrafica Azienda con i propri dati"),anywheresoftware.b4a.keywords.Common.False);
_rstanagraficaazienda.Close();
return "";
 };
return _stringxml;
}
/**
 * Rewrites free text for the XML: "&" becomes "e", "<", ">", "#", "§" and "^" become spaces, "°"
 * is removed, the euro sign becomes "EURO", and the listed lowercase accented vowels become plain
 * letters with an apostrophe, or plain "i" for "ì"; "Caffè & Co" becomes "Caffe' e Co". The result
 * is then passed to funz.finalizeText.
 */
public static String  _escapexmltext(final anywheresoftware.b4a.BA _ba,String _testo) throws Exception{
// replaces characters that are not allowed or not wanted in the invoice XML
_testo = _testo.replace("&","e");
_testo = _testo.replace("\u20ac","EURO");
_testo = _testo.replace("<"," ");
_testo = _testo.replace(">"," ");
_testo = _testo.replace("ì","i");
_testo = _testo.replace("#"," ");
_testo = _testo.replace("°","");
_testo = _testo.replace("è","e'");
_testo = _testo.replace("é","e'");
_testo = _testo.replace("ò","o'");
_testo = _testo.replace("à","a'");
_testo = _testo.replace("ù","u'");
_testo = _testo.replace("§"," ");
_testo = _testo.replace("^"," ");
_testo = mostCurrent._funz.finalizeText(_ba,_testo);
return _testo;
}
/**
 * The module has no process-level globals to set up, so this returns "".
 */
public static String  _process_globals() throws Exception{
return "";
}
}
