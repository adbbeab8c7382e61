package br.com.talverel.roadbook2;

public class RoadBookEntry
{
  public int recordType;                   // RBE_TIPO_REGISTRO ** recordType = -1 indica um registro vazio
  public int segmentType;                 // RBE_TRC_TIPO
  public int odometer;           // RBE_HODOMETRO
  public boolean zeroOdometer;            // RBE_ZERA_HODOM
  public boolean segmentStart;   // Indica o primeiro record do trecho
  public int avgSpeed;// RBE_TRC_VEL_MEDIA_1_CASA
  public int tntTdlCent;     // RBE_TRC_TNT_TDL_CENT
  public int hpCent;                   // Ticks do HPCENT (acumulado) calculado por software
  public int position;             // Posicao do record no cursor
  public int segmentNumber;                  // Numero sequencial do trecho
  public double odometerConf;           // RBE_CONF_HODOM_APARENTE_DECIMAL
  public int orderId;             // RBE_ORDER_ID
  public int refWinId;       // RBE_REF_WIN_ID
  public String refName;            // RBE_NOME_REF
  public double latitude; // RBE_WPT_LATITUDE
  public double longitude;    // RBE_WPT_LONGITUDE
  public long rowId; // _id do registro

  public RoadBookEntry()
  {
    // recordType -1 marks an empty entry. segmentType -1 matches no type, so a fresh entry adds no
    // time in addScaledSpan.
    recordType = -1;
    segmentType = -1;
    odometer = 0;
    zeroOdometer = false;

    segmentStart = false;
    avgSpeed = -1;
    tntTdlCent = 0;
    hpCent = 0;
    position = -1;
    segmentNumber = 0;
    odometerConf = 999999;
    orderId = 0;

    refWinId = -1;
    refName = "";
    latitude = 0;
    longitude = 0;
  }

  /**
   * Gives the odometer a segment starts from, which is 0 when this record resets the odometer.
   */
  public int effectiveOdometer()
  {
    if (zeroOdometer)
      return 0;
    return odometer;
  }
}
