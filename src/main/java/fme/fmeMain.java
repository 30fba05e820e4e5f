/*
 * Entry point of a Swing form program: main turns the command-line flags into constructor
 * arguments, and the constructor optionally removes leftover files and runs an update, builds the
 * frame and data classes, optionally shows a success message and calls a remote counter, then
 * sizes, centres and shows the frame. The static fields hold state shared across the program,
 * namely the frame, the temporary folder and the list of entries with the current one. The
 * temp-file helpers resolve names inside TempFolder, so create_TempFolder must have succeeded
 * before they are used.
 */
package fme;

public class fmeMain {
  /**
   * When still null during construction, CBData_Noconfig is built instead of CBData.
   */
  static String Config = null ;
  static fmeFrame frame ;
  /**
   * Rebuilt on every create_TempFolder call; it holds one Candidat for unica outside group mode
   * and is empty in group mode.
   */
  static java.util.Vector arquivo = null ;
  static String entrada = null ;
  static int n_grupo = -1 ;

  static java.io.File DocDir = javax.swing.filechooser.FileSystemView.getFileSystemView().getHomeDirectory() ;


  /**
   * Both stay at these defaults unless the platform supports Desktop; canOpen then records whether
   * the OPEN action is available.
   */
  static java.awt.Desktop desktop = null ;
  static boolean canOpen = false ;


  static final String xmlenc = "ISO-8859-1" ;
  /**
   * The declared encoding is taken from xmlenc so the header always matches that constant.
   */
  static final String xmltag = "<?xml version='1.0' encoding='" + xmlenc + "'?>\n" ;
  static final String prefix = "candidatura_" ;
  static final String sufix = ".xml" ;
  final static String lista = "lista_de_candidaturas" ;
  /**
   * Resolves to "candidatura_isolada"; the length of its part after prefix (7) sets the digit
   * count of the names built by nova_entrada.
   */
  final static String unica = prefix + "isolada" ;


  /**
   * Stays null until create_TempFolder succeeds; tempFile reads its path without a null check.
   */
  static java.io.File TempFolder = null ;

  static java.io.File LastFile = null ;
  static java.io.File GeoDir = javax.swing.filechooser.FileSystemView.getFileSystemView().getHomeDirectory() ;


  public fmeMain(
               boolean update,
               boolean clean,
               boolean showmsg
              ) {
    if (clean) {
      try {
        // Builds the "_run.jar" sibling of the running jar from its code-source location,
        // URL-decoding it first so escapes such as %20 become real path characters.
        java.io.File run = new java.io.File(java.net.URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8").replace(".jar", "_run.jar"));
        if (run.exists()) run.delete();
        java.io.File form = new java.io.File("form.zip");
        if (form.exists()) form.delete();
        java.io.File data = new java.io.File("./data");
        String[] files = data.list();
        // Every entry is deleted first because File.delete only removes an empty directory.
        for (int i = 0; i != files.length; i++) {
          new java.io.File("./data/" + files[i]).delete();
        }
        data.delete();
      }
      catch (Exception exc) {
        exc.printStackTrace();
      }
    }
    if (update) {
      System.out.println("Updating...");
      try {
        FormUpdater updater = new FormUpdater();
        updater.replaceJar();
      }
      catch (Exception ex) {
        // The failure is only reported, and startup continues with the current form.
        javax.swing.JOptionPane
               .showMessageDialog(
                                  null,
                                  "Não foi possível actualizar o formulário para a versão 1.00 de " +
                                  "2011-07-12" +
                                  ". Por favor dirija-se ao site www.formularios.example e descarregue a nova versão do formulário.");
        ex.printStackTrace();
      }
    }
    frame = new fmeFrame(
                         new String[] { "cfg-37.xml", "fme-37.xml" }
                        ) ;
    new CTabelas() ;
    if (Config == null) new CBData_Noconfig() ;
    else {
      new CBData() ;
      CBData.clear() ;
    }
    if (showmsg) {
      javax.swing.JOptionPane
             .showMessageDialog(
                                null,
                                "O formulário foi actualizado para a versão " + CBData.vs,
                                "Sucesso",
                                javax.swing.JOptionPane.INFORMATION_MESSAGE);
      // The response is only logged, and any network error is printed and ignored so startup still
      // goes on.
      try {
        System.out.println(
                           "Calling http://portal.example/validacoes/formDownloadIncrement/" + CBData.aviso + "/" + CBData.vs.replace(" ", "%20"));
        java.net.URL url =
                     new java.net.URL(
                                      "http://portal.example/validacoes/formDownloadIncrement/" + CBData.aviso + "/" + CBData.vs.replace(
                                                                                                                                                   " ",
                                                                                                                                                   "%20"));
        java.io.BufferedInputStream in = new java.io.BufferedInputStream(url.openStream());
        java.io.ByteArrayOutputStream baos =
                                           new java.io.ByteArrayOutputStream();
        byte[] data = new byte[512];
        try {
        // Reads in 512-byte chunks until read returns -1; the finally block closes the stream even
        // if a read throws.
        for (int readed = in.read(data, 0, 512); readed != -1; readed = in.read(
                                                                                data,
                                                                                0,
                                                                                512)) {
          baos.write(data, 0, readed);
        }
        } finally { in.close(); }
        StringBuffer response = new StringBuffer(new String(baos.toByteArray()));
        baos.close();
        System.out.println("Response: " + response);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    frame.reconfig(
                   new String[] { "cfg-37.xml", "fme-37.xml" }
                  ) ; // Executar após garantir a configuração
    frame.select_page(0) ;

    frame.validate() ;

    final java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
                                                          .getScreenSize() ;
    final java.awt.Dimension frameSize = frame.getSize() ;

    // Each dimension is clamped to the screen before centring, e.g. a 1200x900 frame on a 1280x800
    // screen becomes 1200x800 placed at (40,0).
    if (frameSize.height > screenSize.height)
      {frameSize.height = screenSize.height ;}
    if (frameSize.width > screenSize.width)
      {frameSize.width = screenSize.width ;}

    frame.setSize(frameSize) ;
    frame.setLocation(
                      (screenSize.width - frameSize.width) / 2,
                      (screenSize.height - frameSize.height) / 2) ;
    frame.setVisible(true) ;

    create_TempFolder() ;

    if (java.awt.Desktop.isDesktopSupported()) {
      desktop = java.awt.Desktop.getDesktop() ;
      canOpen = desktop.isSupported(java.awt.Desktop.Action.OPEN) ;
    }
  }

  public static void main(String[] args) {
    boolean cleanup = false ;
    // Only the first argument is checked for -cleanup or -update, so the two cannot be combined;
    // -showmsg counts only in second position.
    if (args.length > 0 && args[0].equals("-cleanup")) {cleanup = true ;}
    boolean showmsg = false ;
    if (args.length > 1 && args[1].equals("-showmsg")) {showmsg = true ;}

    if (args.length > 0 && args[0].equals("-update")) {
      new fmeMain(true, cleanup, showmsg);
    }
    else {
      new fmeMain(false, cleanup, showmsg);
    }
  }

  public static void configure(String cfgfilename) {
    frame.mount_new_config(cfgfilename) ;
  }

  public static void reconfig(
                              final String params,
                              final String config
                             ) {
    // In group mode "cfg-grupo.xml" is placed ahead of the two given files.
    if (CBData.Grupo.started)
      {frame.reconfig(new String[] { "cfg-grupo.xml", params, config });}
    else {frame.reconfig(new String[] { params, config });}

    // The jump to the "Params" page is skipped while CBData.reading_xml is set.
    if (!CBData.reading_xml) {frame.select_page("Params");}
  }

  /**
   * Outside group mode every entry shares the fixed name unica; inside it a 7-digit numeric name
   * is generated.
   */
  public static String nova_entrada() {
    if (!CBData.Grupo.started) {return unica ;}

    final int nd =
                 unica.length() -
                 prefix.length() ;

    final long z = (long) Math.pow(10, nd) ;

    long t = new java.util.Date().getTime() ;

    // evitar uma ligeira hipótese de criar candidaturas repetidas
    String v = null ;

    do {
      // Steps from the current time with a fixed increment modulo z, e.g. t=12345678 gives
      // (12345678+987654321)%10000000=9999999. It repeats while the number has fewer than 7 digits
      // or the group already has that entry.
      v = prefix + (t = (t + 987654321) % z) ;
    } while (t < z / 10 || CBData.Grupo.exists("entrada", v)) ;

    return v ;
  }

  /**
   * A missing file is ignored, and errors are printed rather than thrown.
   */
  public static void delete(java.io.File file) {
    try {if (file.exists()) FileUtil.delete(file) ;}
    catch (Exception e) {e.printStackTrace() ;}
  }

  public static void copy(
                          java.io.File from,
                          java.io.File to
                         ) {
    try {if (from.exists()) FileUtil.copy(from, to) ;}
    catch (Exception e) {e.printStackTrace() ;}
  }

  public static java.io.File tempFile(String path) {
    return new java.io.File(
                            TempFolder.getAbsolutePath() + java.io.File.separator + path) ;
  }

  public static void delete(String path) {delete(tempFile(path)) ;}

  public static void copy(
                          String source,
                          String target
                         ) {
    copy(tempFile(source), tempFile(target)) ;
  }

  public static void delete_TempFolder() {
    if (TempFolder != null) {delete(TempFolder) ;}
    TempFolder = null ;
  }

  public static void create_TempFolder() {
    try {
      delete_TempFolder() ;

      // createTempFile reserves a unique name, and the file is then deleted and recreated as a
      // directory. Either step failing throws into the catch, which leaves TempFolder null.
      java.io.File tf =
                      java.io.File.createTempFile("fme", "") ;

      if (tf.delete() == false) {throw new java.io.IOException() ;}
      if (tf.mkdir() == false) {throw new java.io.IOException() ;}

      TempFolder = tf ;
    }
    catch (Exception e) {e.printStackTrace() ;}
    finally {
      // Runs even when folder creation failed, so arquivo and entrada are always reset.
      arquivo = new java.util.Vector() ;

      if (CBData.Grupo.started) {entrada = null ;

      }
    else {
        arquivo.addElement(new Candidat(unica, null)) ;
        entrada = unica ;
      }
    }
  }
}
