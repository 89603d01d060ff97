package store.dvg.fattura_elettronica;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class database {

	private static database mostCurrent = new database();
	public main mainModule = null;

	/**
	 * Resumable state machine that rebuilds the whole schema and its lookup data; state 0 shows a
	 * toast and sleeps, state 1 does all the SQL, and -1 ends the run.
	 */
	public static class ResumableSub_CreaDatabase extends BA.ResumableSub {
		String _txt = "";
		database parent;
		BA _ba;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					// State is set to -1 before any work, so a re-entry after this step can only
					// hit the return in case -1.
					state = -1;
					Common.ToastMessageShow(
							BA.ObjectToCharSequence("Creazione database in corso attendere.. "),
							false);
					// short pause so the message is shown before the tables are built
					Common.Sleep(_ba, this, 100);
					// Must be set after Sleep is scheduled and before returning, or the resumed
					// call would not reach the SQL step.
					this.state = 1;
					return;

				case 1:
					// Marking the run finished first means the break at the end loops back into
					// case -1 and returns.
					state = -1;
					// The file comes from the main module's temp directory and name; the third
					// argument lets Initialize create it when absent.
					parent.mostCurrent.mainModule.database.Initialize(
							parent.mostCurrent.mainModule._tempdirectory, parent.mostCurrent.mainModule._tempname, true);
					_txt = "";
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS DBVersion");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("CREATE TABLE [DBVersion] ([version] INTEGER  Null)");
					// Clienti
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS Clienti");
					// Text columns default to the string '0', not NULL, so readers see '0' for any
					// field an insert leaves out.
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
					// Clienti has 23 columns in this order; any positional INSERT into it must
					// list values in exactly this order.
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// Azienda
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS Azienda");
					// Azienda repeats the Clienti layout up to codice, then adds fiscal and REA
					// fields before Default.
					_txt = "CREATE TABLE [Azienda] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[nazione] VARCHAR(50) DEFAULT '0' NULL,";
					_txt = _txt + "[codnazione] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[cf] VARCHAR(16) DEFAULT '0' NULL,";
					_txt = _txt + "[piva] VARCHAR(16) DEFAULT '0' NULL,";
					_txt = _txt + "[denom] VARCHAR(150) DEFAULT '0' NULL,";
					_txt = _txt + "[nome] VARCHAR(40) DEFAULT '0' NULL,";
					_txt = _txt + "[cognome] VARCHAR(34) DEFAULT '0' NULL,";
					_txt = _txt + "[targa] VARCHAR(20) DEFAULT '0' NULL,";
					// prov is VARCHAR(30) here but VARCHAR(10) in Clienti.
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
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// Vettori
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS Vettori");
					// Vettori keeps only identity fields, with no cf or address columns.
					_txt = "CREATE TABLE [Vettori] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[nazione] VARCHAR(50) DEFAULT '0' NULL,";
					_txt = _txt + "[codnazione] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[piva] VARCHAR(16) DEFAULT '0' NULL,";
					_txt = _txt + "[denom] VARCHAR(150) DEFAULT '0' NULL,";
					_txt = _txt + "[nome] VARCHAR(40) DEFAULT '0' NULL,";
					_txt = _txt + "[cognome] VARCHAR(34) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// TabRegimeFiscale
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabRegimeFiscale");
					// The lookup tables below are filled with explicit ids, so AUTOINCREMENT only
					// applies to rows added later, which get ids above the highest seeded one.
					_txt = "CREATE TABLE [TabRegimeFiscale] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[RegimeFiscale] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrRegimeFiscale] VARCHAR(255) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// Seeded rows give every column positionally, so the value count must match
					// the column count or the insert fails.
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(1,'RF01','Ordinario')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(2,'RF02','Contribuenti minimi (art.1, c.96-117, L. 244/07)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(3,'RF04','Agricoltura e attività connesse e pesca (art.34 e 34-bis, DPR 633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(4,'RF05','Vendita sali e tabacchi (art.74, c.1, DPR. 633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(5,'RF06','Commercio fiammiferi (art.74, c.1, DPR  633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(6,'RF07','Editoria (art.74, c.1, DPR  633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(7,'RF08','Gestione servizi telefonia pubblica (art.74, c.1, DPR 633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(8,'RF09','Rivendita documenti di trasporto pubblico e di sosta (art.74, c.1, DPR  633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(9,'RF10','Intrattenimenti, giochi e altre attività di cui alla tariffa allegata al DPR 640/72 (art.74, c.6, DPR 633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(10,'RF11','Agenzie viaggi e turismo (art.74-ter, DPR 633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(11,'RF12','Agriturismo (art.5, c.2, L. 413/91)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(12,'RF13','Vendite a domicilio (art.25-bis, c.6, DPR  600/73)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(13,'RF14','Rivendita beni usati, oggetti d’arte, d’antiquariato o da collezione (art.36, DL 41/95)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(14,'RF15','Agenzie di vendite all’asta di oggetti d’arte, antiquariato o da collezione (art.40-bis, DL 41/95)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(15,'RF16','IVA per cassa P.A. (art.6, c.5, DPR 633/72)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(16,'RF17','IVA per cassa (art. 32-bis, DL 83/2012)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(17,'RF18','Altro')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabRegimeFiscale VALUES(18,'RF19','Regime forfettario (art.1, c.54-89, L. 190/2014)')");
					// TabModalitaPagamento
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabModalitaPagamento");
					_txt = "CREATE TABLE [TabModalitaPagamento] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[ModalitaPagamento] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrModalitaPagamento] VARCHAR(100) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// Ids run 1 to 22 and follow the MP code number.
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(1 ,'MP01','contanti')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(2 ,'MP02','assegno')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(3 ,'MP03','assegno circolare')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(4 ,'MP04','contanti presso Tesoreria')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(5 ,'MP05','bonifico')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(6 ,'MP06','vaglia cambiario')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(7 ,'MP07','bollettino bancario')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(8 ,'MP08','carta di pagamento')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(9 ,'MP09','RID')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(10,'MP10','RID utenze')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(11,'MP11','RID veloce')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(12,'MP12','RIBA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(13,'MP13','MAV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(14,'MP14','quietanza erario')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(15,'MP15','giroconto su conti di contabilità speciale')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(16,'MP16','domiciliazione bancaria')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(17,'MP17','domiciliazione postale')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(18,'MP18','bollettino di c/c postale')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(19,'MP19','SEPA Direct Debit')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(20,'MP20','SEPA Direct Debit CORE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(21,'MP21','SEPA Direct Debit B2B')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabModalitaPagamento VALUES(22,'MP22','Trattenuta su somme già riscosse')");
					// TabTipoDocumento
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabTipoDocumento");
					_txt = "CREATE TABLE [TabTipoDocumento] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[TipoDocumento] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrTipoDocumento] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// The last value fills Default; only TD01 is seeded with 1.
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(1 ,'TD01','fattura',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(2 ,'TD02','acconto/anticipo su fattura',0)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(3 ,'TD03','acconto/anticipo su parcella',0)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(4 ,'TD04','nota di credito',0)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(5 ,'TD05','nota di debito',0)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoDocumento VALUES(6 ,'TD06','parcella',0)");
					// TabNatura
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabNatura");
					_txt = "CREATE TABLE [TabNatura] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[Natura] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrNatura] VARCHAR(255) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// Ids 1 to 7 match the N1 to N7 codes.
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(1 ,'N1','escluse ex art. 15')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(2 ,'N2','non soggette')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(3 ,'N3','non imponibili')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(4 ,'N4','esenti')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(5 ,'N5','regime del margine / IVA non esposta in fattura')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(6 ,'N6','inversione contabile (per le operazioni in reverse charge ovvero nei casi di autofatturazione per acquisti extra UE di servizi ovvero per importazioni di beni nei soli casi previsti)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabNatura VALUES(7 ,'N7','IVA assolta in altro stato UE (vendite a distanza ex art. 40 c. 3 e 4 e art. 41 c. 1 lett. b,  DL 331/93; prestazione di servizi di telecomunicazioni, tele-radiodiffusione ed elettronici ex art. 7-sexies lett. f, g, art. 74-sexies DPR 633/72)')");
					// TabTipoCassa
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabTipoCassa");
					_txt = "CREATE TABLE [TabTipoCassa] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[TipoCassa] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrTipoCassa] VARCHAR(100) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(1 ,'TC01','Cassa nazionale previdenza e assistenza avvocati e procuratori legali')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(2 ,'TC02','Cassa previdenza dottori commercialisti')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(3 ,'TC03','Cassa previdenza e assistenza geometri')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(4 ,'TC04','Cassa nazionale previdenza e assistenza ingegneri e architetti liberi professionisti')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(5 ,'TC05','Cassa nazionale del notariato')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(6 ,'TC06','Cassa nazionale previdenza e assistenza ragionieri e periti commerciali')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(7 ,'TC07','Ente nazionale assistenza agenti e rappresentanti di commercio (ENASARCO)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(8 ,'TC08','Ente nazionale previdenza e assistenza consulenti del lavoro (ENPACL)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(9 ,'TC09','Ente nazionale previdenza e assistenza medici (ENPAM)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(10,'TC10','Ente nazionale previdenza e assistenza farmacisti (ENPAF)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(11,'TC11','Ente nazionale previdenza e assistenza veterinari (ENPAV)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(12,'TC12','Ente nazionale previdenza e assistenza impiegati dell’agricoltura (ENPAIA)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(13,'TC13','Fondo previdenza impiegati imprese di spedizione e agenzie marittime')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(14,'TC14','Istituto nazionale previdenza giornalisti italiani (INPGI)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(15,'TC15','Opera nazionale assistenza orfani sanitari italiani (ONAOSI)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(16,'TC16','Cassa autonoma assistenza integrativa giornalisti italiani (CASAGIT)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(17,'TC17','Ente previdenza periti industriali e periti industriali laureati (EPPI)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(18,'TC18','Ente previdenza e assistenza pluricategoriale (EPAP)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(19,'TC19','Ente nazionale previdenza e assistenza biologi (ENPAB)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(20,'TC20','Ente nazionale previdenza e assistenza professione infermieristica (ENPAPI)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(21,'TC21','Ente nazionale previdenza e assistenza psicologi (ENPAP)')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCassa VALUES(22,'TC22','INPS')");
					// TabCodiciIVA
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabCodiciIVA");
					// Codice holds either a rate such as '22' or a Natura code such as 'N1';
					// Esente and TipoEsenzione tell the two kinds apart.
					_txt = "CREATE TABLE [TabCodiciIVA] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[Codice] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[Descrizione] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[Aliquota] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[Esente] integer DEFAULT '0' NULL,";
					_txt = _txt + "[TipoEsenzione] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(1 ,'22','IVA AL 22%',22,0,'',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(2 ,'02','IVA AL 2%',2,0,'',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(3 ,'04','IVA AL 4%',4,0,'',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(4 ,'10','IVA AL 10%',10,0,'',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(5 ,'N1','Escluse Ex Art. 15',0,1,'N1',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(6 ,'N2','Non soggette',0,1,'N2',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(7 ,'N3','Non Imponibili',0,1,'N3',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(8 ,'N4','Esenti',0,1,'N4',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(9 ,'N5','Regimemargine/iva non esposta',0,1,'N5',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(10,'N6','Inversione contabile',0,1,'N6',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCodiciIVA VALUES(11,'N7','Iva assolta in altro stato UE',0,1,'N7',1)");
					// TabCondizioniPagamento
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabCondizioniPagamento");
					_txt = "CREATE TABLE [TabCondizioniPagamento] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[CondizioniPagamento] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrCondizioniPagamento] VARCHAR(100) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCondizioniPagamento VALUES(1 ,'TP01','pagamento a rate')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCondizioniPagamento VALUES(2 ,'TP02','pagamento completo')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabCondizioniPagamento VALUES(3 ,'TP03','anticipo')");
					// TabTipoCessionePrestazione
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabTipoCessionePrestazione");
					_txt = "CREATE TABLE [TabTipoCessionePrestazione] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[TipoCessionePrestazione] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrTipoCessionePrestazione] VARCHAR(30) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCessionePrestazione VALUES(1 ,'SC','sconto')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCessionePrestazione VALUES(2 ,'PR','premio')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCessionePrestazione VALUES(3 ,'AB','abbuono')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabTipoCessionePrestazione VALUES(4 ,'AC','spesa accessoria')");
					// TabProvincia
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabProvincia");
					// Unlike the other lookups, the description column comes before the code here,
					// so inserts pass the name first.
					_txt = "CREATE TABLE [TabProvincia] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[DescrProvincia] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[TipoProvincia] VARCHAR(4) DEFAULT '0' NULL";
					_txt = _txt + ")";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// Ids follow alphabetical order of the province names, except where a few
					// names are placed out of that order.
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(1,'Agrigento','AG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(2,'Alessandria','AL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(3,'Ancona','AN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(4,'Aosta','AO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(5,'Arezzo','AR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(6,'Ascoli Piceno','AP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(7,'Asti','AT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(8,'Avellino','AV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(9,'Bari','BA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(10,'Barletta-Andria-Trani','BT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(11,'Belluno','BL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(12,'Benevento','BN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(13,'Bergamo','BG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(14,'Biella','BI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(15,'Bologna','BO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(16,'Bolzano','BZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(17,'Brescia','BS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(18,'Brindisi','BR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(19,'Cagliari','CA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(20,'Caltanissetta','CL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(21,'Campobasso','CB')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(22,'Carbonia-Iglesias','CI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(23,'Caserta','CE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(24,'Catania','CT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(25,'Catanzaro','CZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(26,'Chieti','CH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(27,'Como','CO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(28,'Cosenza','CS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(29,'Cremona','CR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(30,'Crotone','KR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(31,'Cuneo','CN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(32,'Enna','EN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(33,'Fermo','FM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(34,'Ferrara','FE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(35,'Firenze','FI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(36,'Foggia','FG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(37,'Forlì-Cesena','FC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(38,'Frosinone','FR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(39,'Genova','GE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(40,'Gorizia','GO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(41,'Grosseto','GR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(42,'Imperia','IM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(43,'Isernia','IS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(44,'La Spezia','SP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(45,'L’Aquila','AQ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(46,'Latina','LT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(47,'Lecce','LE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(48,'Lecco','LC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(49,'Livorno','LI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(50,'Lodi','LO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(51,'Lucca','LU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(52,'Macerata','MC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(53,'Mantova','MN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(54,'Massa-Carrara','MS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(55,'Matera','MT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(56,'Messina','ME')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(57,'Milano','MI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(58,'Modena','MO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(59,'Monza e della Brianza','MB')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(60,'Napoli','NA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(61,'Novara','NO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(62,'Nuoro','NU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(63,'Olbia-Tempio','OT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(64,'Oristano','OR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(65,'Padova','PD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(66,'Palermo','PA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(67,'Parma','PR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(68,'Pavia','PV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(69,'Perugia','PG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(70,'Pesaro e Urbino','PU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(71,'Pescara','PE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(72,'Piacenza','PC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(73,'Pisa','PI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(74,'Pistoia','PT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(75,'Pordenone','PN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(76,'Potenza','PZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(77,'Prato','PO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(78,'Ragusa','RG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(79,'Ravenna','RA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(80,'Reggio Calabria','RC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(81,'Reggio Emilia','RE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(82,'Rieti','RI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(83,'Rimini','RN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(84,'Roma','RM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(85,'Rovigo','RO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(86,'Salerno','SA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(87,'Medio Campidano','VS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(88,'Sassari','SS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(89,'Savona','SV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(90,'Siena','SI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(91,'Siracusa','SR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(92,'Sondrio','SO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(93,'Taranto','TA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(94,'Teramo','TE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(95,'Terni','TR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(96,'Torino','TO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(97,'Ogliastra','OG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(98,'Trapani','TP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(99,'Trento','TN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(100,'Treviso','TV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(101,'Trieste','TS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(102,'Udin','UD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(103,'Varese','VA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(104,'Venezia','VE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(105,'Verbano-Cusio-Ossola','VB')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(106,'Vercelli','VC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(107,'Verona','VR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(108,'Vibo Valentia','VV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(109,'Vicenza','VI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabProvincia VALUES(110,'Viterbo','VT')");
					// TabFormatoTrasmissione
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabFormatoTrasmissione");
					// Codice is a third text column after the description; each format's row
					// carries its own value in it.
					_txt = "CREATE TABLE [TabFormatoTrasmissione] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[FormatoTrasmissione] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[DescrFormatoTrasmissione] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[Codice] VARCHAR(10) DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabFormatoTrasmissione VALUES(1,'FPR12','fattura verso privati','0000000')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO TabFormatoTrasmissione VALUES(2,'FPA12','fattura verso PA','999999')");
					// Nazioni
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS Nazioni");
					// Rows are inserted as three-letter code, Italian name, two-letter code,
					// matching the column order.
					_txt = "CREATE TABLE [Nazioni] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[SiglaEstesa] VARCHAR(4) DEFAULT '0' NULL,";
					_txt = _txt + "[Nome] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[CodiceNazione] VARCHAR(4) DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// Italy, Vatican City and San Marino take ids 1 to 3 ahead of the alphabetical
					// list.
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(1,'ITA','Italia','IT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(2,'VAT','Citta del Vaticano','VA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(3,'SMR','San Marino','SM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(4,'AFG','Afghanistan','AF')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(5,'ALB','Albania','AL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(6,'DZA','Algeria','DZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(7,'And','Andorra','AD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(8,'AGO','Angola','AO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(9,'AIA','Anguilla','AI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(10,'ATA','Antartide','AQ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(11,'ATG','Antigua e Barbuda','AG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(12,'ANT','Antille Olandesi','AN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(13,'SAU','Arabia Saudita','SA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(14,'ARG','Argentina','AR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(15,'ARM','Armenia','AM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(16,'ABW','Aruba','AW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(17,'AUS','Australia','AU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(18,'AUT','Austria','AT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(19,'AZE','Azerbaijan','AZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(20,'BHS','Bahamas','BS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(21,'BHR','Bahrain','BH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(22,'BGD','Bangladesh','BD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(23,'BRB','Barbados','BB')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(24,'BEL','Belgio','BE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(25,'BLZ','Belize','BZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(26,'BEN','Benin','BJ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(27,'BMU','Bermuda','BM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(28,'BLR','Bielorussia','BY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(29,'BTN','Bhutan','BT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(30,'BOL','Bolivia','BO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(31,'BIH','Bosnia Erzegovina','ba')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(32,'BWA','Botswana','BW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(33,'BRA','Brasile','BR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(34,'BRN','Brunei Darussalam','BN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(35,'BGR','Bulgaria','BG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(36,'BFA','Burkina Faso','BF')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(37,'BDI','Burundi','BI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(38,'KHM','Cambogia','KH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(39,'CMR','Camerun','CM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(40,'CAN','Canada','CA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(41,'CPV','Capo Verde','CV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(42,'TCD','Ciad','TD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(43,'CHL','Cile','CL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(44,'CHN','Cina','CN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(45,'CYP','Cipro','CY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(46,'COL','Colombia','CO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(47,'COM','Comore','KM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(48,'PRK','Corea del Nord','KP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(49,'KOR','Corea del Sud','KR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(50,'CRI','Costa Rica','CR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(51,'CIV','Costa d Avorio','CI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(52,'HRV','Croazia','HR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(53,'CUB','Cuba','CU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(54,'DNK','Danimarca','DK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(55,'DMA','Dominica','DM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(56,'ECU','Ecuador','EC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(57,'EGY','Egitto','EG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(58,'IRL','Eire','IE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(59,'SLV','El Salvador','SV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(60,'ARE','Emirati Arabi Uniti','AE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(61,'ERI','Eritrea','ER')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(62,'EST','Estonia','EE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(63,'ETH','Etiopia','ET')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(64,'RUS','Federazione Russa','RU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(65,'FJI','Fiji','FJ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(66,'PHL','Filippine','PH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(67,'FIN','Finlandia','FI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(68,'FRA','Francia','FR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(69,'GAB','Gabon','GA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(70,'GMB','Gambia','GM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(71,'GEO','Georgia','GE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(72,'DEU','Germania','DE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(73,'GHA','Ghana','GH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(74,'JAM','Giamaica','JM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(75,'JPN','Giappone','JP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(76,'GIB','Gibilterra','GI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(77,'DJI','Gibuti','DJ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(78,'JOR','Giordania','JO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(79,'GRC','Grecia','GR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(80,'GRD','Grenada','GD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(81,'GRL','Groenlandia','GL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(82,'GLP','Guadalupa','GP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(83,'GUM','Guam','GU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(84,'GTM','Guatemala','GT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(85,'GIN','Guinea','GN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(86,'GNB','Guinea-Bissau','GW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(87,'GNQ','Guinea Equatoriale','GQ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(88,'GUY','Guyana','GY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(89,'GUF','Guyana Francese','GF')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(90,'HTI','Haiti','HT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(91,'HND','Honduras','HN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(92,'HKG','Hong Kong','HK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(93,'IND','India','IN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(94,'IDN','Indonesia','ID')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(95,'IRN','Iran','IR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(96,'IRQ','Iraq','IQ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(97,'BVT','Isola di Bouvet','BV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(98,'CXR','Isola di Natale','CX')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(99,'HMD','Isola Heard e Isole McDonald','HM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(100,'CYM','Isole Cayman','KY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(101,'CCK','Isole Cocos','CC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(102,'COK','Isole Cook','CK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(103,'FLK','Isole Falkland','FK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(104,'FRO','Isole Faroe','FO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(105,'MHL','Isole Marshall','MH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(106,'MNP','Isole Marianne Settentrionali','MP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(107,'UMI','Isole Minori degli Stati Uniti d America','UM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(108,'NFK','Isola Norfolk','NF')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(109,'SLB','Isole Solomon','SB')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(110,'TCA','Isole Turks e Caicos','TC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(111,'VIR','Isole Vergini Americane','VI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(112,'VGB','Isole Vergini Britanniche','VG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(113,'ISR','Israele','IL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(114,'ISL','Islanda','Is')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(115,'KAZ','Kazakhistan','KZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(116,'KEN','Kenya','KE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(117,'KGZ','Kirghizistan','KG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(118,'KIR','Kiribati','KI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(119,'KWT','Kuwait','KW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(120,'LAO','Laos','LA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(121,'LVA','Lettonia','LV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(122,'LSO','Lesotho','LS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(123,'LBN','Libano','LB')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(124,'LBR','Liberia','LR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(125,'LBY','Libia','LY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(126,'LIE','Liechtenstein','LI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(127,'LTU','Lituania','LT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(128,'LUX','Lussemburgo','LU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(129,'MAC','Macao','MO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(130,'MKD','Macedonia','MK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(131,'MDG','Madagascar','MG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(132,'MWI','Malawi','MW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(133,'MDV','Maldive','MV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(134,'MYS','Malesia','MY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(135,'MLI','Mali','ML')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(136,'MLT','Malta','MT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(137,'MAR','Marocco','MA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(138,'MTQ','Martinica','MQ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(139,'MRT','Mauritania','MR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(140,'MUS','Maurizius','MU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(141,'MYT','Mayotte','YT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(142,'MEX','Messico','MX')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(143,'MDA','Moldavia','MD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(144,'MCO','Monaco','MC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(145,'MNG','Mongolia','MN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(146,'MSR','Montserrat','MS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(147,'MOZ','Mozambico','MZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(148,'MMR','Myanmar','MM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(149,'NAM','Namibia','NA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(150,'NRU','Nauru','NR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(151,'NPL','Nepal','NP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(152,'NIC','Nicaragua','NI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(153,'NER','Niger','NE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(154,'NGA','Nigeria','NG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(155,'NIU','Niue','NU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(156,'NOR','Norvegia','NO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(157,'NCL','Nuova Caledonia','NC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(158,'NZL','Nuova Zelanda','NZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(159,'OMN','Oman','OM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(160,'NLD','Paesi Bassi','NL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(161,'PAK','Pakistan','PK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(162,'PLW','Palau','PW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(163,'PAN','Panama','PA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(164,'PNG','Papua Nuova Guinea','PG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(165,'PRY','Paraguay','PY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(166,'PER','Peru','PE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(167,'PCN','Pitcairn','PN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(168,'PYF','Polinesia Francese','PF')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(169,'POL','Polonia','PL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(170,'PRT','Portogallo','PT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(171,'PRI','Porto Rico','PR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(172,'QAT','Qatar','QA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(173,'GBR','Regno Unito','GB')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(174,'CZE','Repubblica Ceca','CZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(175,'CAF','Repubblica Centroafricana','CF')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(176,'COG','Repubblica del Congo','CG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(177,'COD','Repubblica Democratica del Congo','CD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(178,'DOM','Repubblica Dominicana','Do')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(179,'REU','Reunion','RE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(180,'ROU','Romania','RO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(181,'RWA','Ruanda','RW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(182,'ESH','Sahara Occidentale','EH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(183,'KNA','Saint Kitts e Nevis','KN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(184,'SPM','Saint Pierre e Miquelon','PM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(185,'VCT','Saint Vincent e Grenadine','VC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(186,'WSM','Samoa','WS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(187,'ASM','Samoa Americane','As')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(188,'SHN','Sant Elena','SH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(189,'LCA','Santa Lucia','LC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(190,'STP','Sao Tome e Principe','ST')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(191,'SEN','Senegal','SN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(192,'XXK','Kosovo','XK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(193,'SYC','Seychelles','SC')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(194,'SLE','Sierra Leone','SL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(195,'SGP','Singapore','SG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(196,'SYR','Siria','SY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(197,'SVK','Slovacchia','SK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(198,'SVN','Slovenia','SI')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(199,'SOM','Somalia','SO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(200,'ESP','Spagna','ES')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(201,'LKA','Sri Lanka','LK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(202,'FSM','Stati Federati della Micronesia','FM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(203,'USA','Stati Uniti d America','US')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(204,'ZAF','Sud Africa','ZA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(205,'SGS','Sud Georgia e Isole Sandwich','GS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(206,'SDN','Sudan','SD')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(207,'SUR','Suriname','SR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(208,'SJM','Svalbard e Jan Mayen','SJ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(209,'SWE','Svezia','SE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(210,'CHE','Svizzera','CH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(211,'SWZ','Swaziland','SZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(212,'TJK','Tagikistan','TJ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(213,'THA','Tailandia','TH')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(214,'TWN','Taiwan','TW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(215,'TZA','Tanzania','TZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(216,'IOT','Territori Britannici dell Oceano Indiano','IO')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(217,'ATF','Territori Francesi del Sud','TF')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(218,'PSE','Territori Palestinesi Occupati','PS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(219,'TLS','Timor Est','TL')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(220,'TGO','Togo','TG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(221,'TKL','Tokelau','TK')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(222,'TON','Tonga','To')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(223,'TTO','Trinidad e Tobago','TT')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(224,'TUN','Tunisia','TN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(225,'TUR','Turchia','TR')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(226,'TKM','Turkmenistan','TM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(227,'TUV','Tuvalu','TV')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(228,'UKR','Ucraina','UA')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(229,'UGA','Uganda','UG')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(230,'HUN','Ungheria','HU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(231,'URY','Uruguay','UY')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(232,'UZB','Uzbekistan','UZ')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(233,'VUT','Vanuatu','VU')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(234,'VEN','Venezuela','VE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(235,'VNM','Vietnam','VN')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(236,'WLF','Wallis e Futuna','WF')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(237,'YEM','Yemen','YE')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(238,'ZMB','Zambia','ZM')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(239,'ZWE','Zimbabwe','ZW')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(240,'SRB','Serbia','RS')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(241,'MNE','Montenegro','Me')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(242,'TLS','Timor Est','TP')");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO Nazioni VALUES(243,'GGY','Guernsey','GG')");
					// TabNumerazioni
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabNumerazioni");
					// Only the schema is created; numbering rows are left for the app to insert.
					_txt = "CREATE TABLE [TabNumerazioni] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[Anno] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[UltimoNumero] REAL DEFAULT '0' NULL,";
					// Sezionale is the one column that defaults to an empty string instead of '0'.
					_txt = _txt + "[Sezionale] VARCHAR(10) DEFAULT '' NULL,";
					_txt = _txt + "[UltimaModifica] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// TabImpostazioni
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS TabImpostazioni");
					// Created empty; settings rows are written elsewhere.
					_txt = "CREATE TABLE [TabImpostazioni] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[eMail] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[FormatoeMail] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[TestoMail] VARCHAR(250) DEFAULT '0' NULL,";
					_txt = _txt + "[UltimoNumero] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[Backup] VARCHAR(100) DEFAULT '0' NULL,";
					_txt = _txt + "[UltimaModifica] VARCHAR(20) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// Articoli
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS Articoli");
					// Created empty; TipoIva is text and is not tied to TabCodiciIVA by a
					// constraint.
					_txt = "CREATE TABLE [Articoli] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[CodArticolo] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
					_txt = _txt + "[UnitaMisura] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[PrezzoAcquisto] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[PrezzoVendita] REAL DEFAULT '0' NULL,";
					_txt = _txt + "[TipoIva] VARCHAR(10) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					// UnitaMisura
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("DROP TABLE IF EXISTS UnitaMisura");
					_txt = "CREATE TABLE [UnitaMisura] ([id] INTEGER  Not Null PRIMARY KEY AUTOINCREMENT,";
					_txt = _txt + "[UnitaMisura] VARCHAR(30) DEFAULT '0' NULL,";
					_txt = _txt + "[Descrizione] VARCHAR(255) DEFAULT '0' NULL,";
					_txt = _txt + "[Default] REAL DEFAULT '0' NULL)";
					parent.mostCurrent.mainModule.database.ExecNonQuery(_txt);
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(1,'PZ','Pezzi',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(2,'KG','Kilogrammo',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(3,'LT','Litri',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(4,'MT','Metri',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(5,'UN','Unità',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(6,'EU','Euro',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(7,'IN','Pollici',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(8,'MQ','Metri Cubi',1)");
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO UnitaMisura VALUES(9,'M2','Metro quadro',1)");
					// Version
					parent.mostCurrent.mainModule.database
							.ExecNonQuery("INSERT INTO DBVersion VALUES(1);");
					break;

				default:
					// Any state not listed falls through to the next pass of the loop without
					// changing state.
					continue;
				}
			}
		}
	}

}
