package store.dvg.fattura_elettronica;
import anywheresoftware.b4a.BA;

public class database {
	/**
	 * A single shared instance, through which the static methods reach the other modules' fields
	 * such as _main.
	 */
	private static database mostCurrent = new database();
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public store.dvg.fattura_elettronica.main _main = null;
	public store.dvg.fattura_elettronica.inviofatture _fattureinviate = null;
	public store.dvg.fattura_elettronica.starter _starter = null;
	public store.dvg.fattura_elettronica.creazionepdfpreventivo _creazionepdfpreventivo = null;
	public store.dvg.fattura_elettronica.creazionepdffattura _creazionepdffattura = null;
	public store.dvg.fattura_elettronica.nuovopreventivo _nuovopreventivo = null;
	public store.dvg.fattura_elettronica.esporta _esporta = null;
	public store.dvg.fattura_elettronica.importa _importa = null;
	public store.dvg.fattura_elettronica.funz _funz = null;
	public store.dvg.fattura_elettronica.generafattura _generafattura = null;
	public store.dvg.fattura_elettronica.anagraficaiva _anagraficaiva = null;
	public store.dvg.fattura_elettronica.attivazione _attivazione = null;
	public store.dvg.fattura_elettronica.charts _charts = null;
	public store.dvg.fattura_elettronica.credenzialisdi _credenzialisdi = null;
	public store.dvg.fattura_elettronica.dbutils _dbutils = null;
	public store.dvg.fattura_elettronica.drive _drive = null;
	public store.dvg.fattura_elettronica.elencofatture _elencofatture = null;
	public store.dvg.fattura_elettronica.elencopreventivi _elencopreventivi = null;
	public store.dvg.fattura_elettronica.esenzione _esenzione = null;
	public store.dvg.fattura_elettronica.gestioneclientenuovo _gestioneclientenuovo = null;
	public store.dvg.fattura_elettronica.gestioneclienti _gestioneclienti = null;
	public store.dvg.fattura_elettronica.gestioneimpostazioni _gestioneimpostazioni = null;
	public store.dvg.fattura_elettronica.gestioneinfo _gestioneinfo = null;
	public store.dvg.fattura_elettronica.httputils2service _httputils2service = null;
	public store.dvg.fattura_elettronica.nuovaparcella _nuovaparcella = null;
	public store.dvg.fattura_elettronica.nuovodocumento _nuovodocumento = null;
	public store.dvg.fattura_elettronica.restore _restore = null;
	public store.dvg.fattura_elettronica.statemanager _statemanager = null;
	public store.dvg.fattura_elettronica.statistiche _statistiche = null;
	public store.dvg.fattura_elettronica.supportomail _supportomail = null;

public static Object getObject() {
		// This module has no object instance to hand out, so any call fails at run time.
		throw new RuntimeException("Code module does not support this method.");
}
public static void  _createdatabase(BA _ba) throws Exception{
// starts the resumable sub that creates the database
new ResumableSub_CreaDatabase(null,_ba).resume(_ba.processBA!=null?_ba.processBA:_ba, null);
return ;
}

public static String  _executequery(BA _ba,String _query) throws Exception{
// Any exception from the statement is caught here and logged, never rethrown, so a failed write
// does not stop the caller.
try {
mostCurrent._main._sql.ExecNonQuery(_query);
 } 
       catch (Exception e8) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e8);
// The log call reads the exception back through LastException, so the setLastException step above
// must stay before it.
anywheresoftware.b4a.keywords.Common.LogImpl("614942214",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// Always returns an empty string, whether the statement ran or failed; callers cannot tell from
// the result that an error occurred.
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
